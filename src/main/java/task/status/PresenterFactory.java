package task.status;

import m9.a_2;

public final class PresenterFactory implements a_2 {

    public static TaskStatusPresenter provide(TaskStatusPresenterFactory factory) {
        // The result of factory.create() is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(factory.create());
    }
}
