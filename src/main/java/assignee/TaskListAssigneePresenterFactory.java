package assignee;

import dagger.internal.Preconditions;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;


/**
 * Factory for the assignee search presenter.
 */
public final class TaskListAssigneePresenterFactory {
  // Builds the presenter from the module; a null result is rejected.
  public static AssigneeSearchPresenter createPresenter(SearchModule module,
      CreateTaskAssigneeInteractor taskAssigneeInteractor, ErrorHandler errorHandler) {
    // b_2.c wraps the module's presenter, and a null result is rejected.
    return Preconditions.checkNotNullFromProvides(module
        .providePresenter(taskAssigneeInteractor, errorHandler));
  }
}
