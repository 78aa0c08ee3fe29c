package app.assignee;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;

import dagger.internal.Preconditions;

public final class TaskListPresenterCreator {
  public static SearchAssigneePresenter createPresenter(SearchAssigneeFactory factory,
      CreateTaskAssigneeInteractor arg1, ErrorHandler arg2) {
    // The interactor and error handler are passed to the factory in this order, and the result
    // goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(arg1, arg2));
  }
}
