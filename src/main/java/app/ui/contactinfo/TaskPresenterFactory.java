package app.ui.contactinfo;

import app.task.info.TaskContactRepository;

import app.access.ErrorHandler;

public final class TaskPresenterFactory implements m9.a_2 {
    /**
     * Built through the supplied factory; the result passes through k8.b_2.c.
     */
    public static ContactInfoPresenter createPresenter(ContactInfoPresenterFactory factory, TaskContactRepository dataSource, ErrorHandler errorHandler) {
        return k8.b_2.c(factory.create(dataSource, errorHandler));
    }
}
