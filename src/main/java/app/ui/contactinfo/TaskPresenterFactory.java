/*
 * Builds a ContactInfoPresenter through the given factory from a contact repository and an error
 * handler, and throws NullPointerException if the factory returns null.
 */
package app.ui.contactinfo;

import app.task.info.TaskContactRepository;

import app.access.ErrorHandler;
import dagger.internal.Preconditions;

public final class TaskPresenterFactory {
    public static ContactInfoPresenter createPresenter(ContactInfoPresenterFactory factory, TaskContactRepository dataSource, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(factory.create(dataSource, errorHandler));
    }
}
