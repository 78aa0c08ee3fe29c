/*
 * Builds the assignee presenter through the given module and throws NullPointerException if that
 * module method returns null.
 */
package app.tasks.assignee;

import app.access.ErrorHandler;
import app.task.create.CreateTaskAssigneeInteractor;
import dagger.internal.Preconditions;

public final class PresenterModule {

    public static AssigneePresenter providePresenter(AssigneeModule delegate, CreateTaskAssigneeInteractor useCase, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(delegate.providePresenter(useCase, errorHandler));
    }
}
