package app.assignee;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;

import k8.b_2;

public final class TaskListPresenterCreator implements m9.a_2 {
  public static SearchAssigneePresenter createPresenter(SearchAssigneeFactory factory,
      CreateTaskAssigneeInteractor arg1, ErrorHandler arg2) {
    // The interactor and error handler are passed to the factory in this order, and the result
    // goes through b_2.c.
    return b_2.c(factory.createPresenter(arg1, arg2));
  }
}
