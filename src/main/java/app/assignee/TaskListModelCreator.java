/*
 * Supplies the create-task assignee interactor by passing five collaborators, in the order
 * received, to the factory's createInteractor.
 */
package app.assignee;

import app.tasks.TaskListApi;

import app.tasks.UserDataSource;

import app.sync.UserRepository;

import app.schedule.SchedulerProvider;

import mapper.AssigneeListMapper;

import app.task.create.CreateTaskAssigneeInteractor;

import dagger.internal.Preconditions;

public final class TaskListModelCreator {
  public static CreateTaskAssigneeInteractor createModel(SearchAssigneeFactory factory,
      UserRepository arg1, TaskListApi arg2, SchedulerProvider arg3, AssigneeListMapper arg4,
      UserDataSource arg5) {
    // If the factory returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(factory.createInteractor(arg1, arg2, arg3, arg4, arg5));
  }
}
