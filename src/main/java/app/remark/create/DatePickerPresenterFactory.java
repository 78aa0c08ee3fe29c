/*
 * Has CreateRemarkModule build a CreateRemarkPresenter from the error handler and repository, and
 * Dagger's Preconditions check rejects a null result from the module.
 */
package app.remark.create;

import app.access.ErrorHandler;
import app.createtask.CreateTaskRepository;

import dagger.internal.Preconditions;


public final class DatePickerPresenterFactory {
    public static CreateRemarkPresenter createPresenter(CreateRemarkModule module, ErrorHandler mErrorResponseHandler, CreateTaskRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(mErrorResponseHandler, repository));
    }
}
