package app.assignee;

import app.tasks.TaskListApi;

import app.tasks.UserDataSource;

import app.sync.UserRepository;

import app.schedule.SchedulerProvider;

import mapper.AssigneeListMapper;

import app.task.create.CreateTaskAssigneeInteractor;

import k8.b_2;

public final class TaskListModelCreator implements m9.a_2 {
  public static CreateTaskAssigneeInteractor createModel(SearchAssigneeFactory factory,
      UserRepository arg1, TaskListApi arg2, SchedulerProvider arg3, AssigneeListMapper arg4,
      UserDataSource arg5) {
    // The five dependencies go to the factory in the order declared; swapping arguments of the
    // same type would not be caught.
    return b_2.c(factory.createInteractor(arg1, arg2, arg3, arg4, arg5));
  }
}
