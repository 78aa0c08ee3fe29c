/*
 * Supplies the assignee-search interactor by passing the user repository, task list API, scheduler
 * provider, assignee list mapper and user data source to SearchModule.createInteractor. It returns
 * the result through Dagger's checkNotNullFromProvides, which throws rather than return null, and
 * it keeps no state of its own.
 */
package assignee;

import dagger.internal.Preconditions;

import app.sync.UserRepository;

import app.tasks.TaskListApi;

import app.tasks.UserDataSource;

import app.schedule.SchedulerProvider;

import app.task.create.CreateTaskAssigneeInteractor;

import mapper.AssigneeListMapper;


public final class TaskListAssigneeInteractorFactory {
  // Builds the interactor from the module; a null result is rejected.
  public static CreateTaskAssigneeInteractor createInteractor(SearchModule module,
      UserRepository userRepository, TaskListApi taskListApi, SchedulerProvider schedulerProvider,
      AssigneeListMapper assigneeListMapper, UserDataSource userDataSource) {
    return Preconditions.checkNotNullFromProvides(module
        .createInteractor(userRepository, taskListApi, schedulerProvider, assigneeListMapper,
        userDataSource));
  }
}
