package assignee;

import k8.b_2;

import app.sync.UserRepository;

import app.tasks.TaskListApi;

import app.tasks.UserDataSource;

import app.schedule.SchedulerProvider;

import app.task.create.CreateTaskAssigneeInteractor;

import mapper.AssigneeListMapper;

import m9.a_2;

/**
 * Factory for the assignee interactor; the module receives every dependency listed here.
 */
public final class TaskListAssigneeInteractorFactory implements a_2 {
  // Builds the interactor from the module; a null result is rejected.
  public static CreateTaskAssigneeInteractor createInteractor(SearchModule module,
      UserRepository userRepository, TaskListApi taskListApi, SchedulerProvider schedulerProvider,
      AssigneeListMapper assigneeListMapper, UserDataSource userDataSource) {
    // The module builds the interactor; b_2.c wraps that result, and a null result is rejected.
    return b_2.c(module
        .createInteractor(userRepository, taskListApi, schedulerProvider, assigneeListMapper,
        userDataSource));
  }
}
