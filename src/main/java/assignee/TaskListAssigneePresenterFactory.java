package assignee;

import k8.b_2;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;

import m9.a_2;

/**
 * Factory for the assignee search presenter.
 */
public final class TaskListAssigneePresenterFactory implements a_2 {
  // Builds the presenter from the module; a null result is rejected.
  public static AssigneeSearchPresenter createPresenter(SearchModule module,
      CreateTaskAssigneeInteractor taskAssigneeInteractor, ErrorHandler errorHandler) {
    // b_2.c wraps the module's presenter, and a null result is rejected.
    return b_2.c(module
        .providePresenter(taskAssigneeInteractor, errorHandler));
  }
}
