package task.status;

import dagger.internal.Preconditions;

public final class PresenterFactory {

    public static TaskStatusPresenter provide(TaskStatusPresenterFactory factory) {
        // The result of factory.create() is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(factory.create());
    }
}
