/*
 * Creates the assignee interactor by handing the user repository, task list API, scheduler
 * provider, list mapper and user data source to the assignee module in one call.
 */
package app.tasks.assignee;

import app.task.create.CreateTaskAssigneeInteractor;
import dagger.internal.Preconditions;
import mapper.AssigneeListMapper;
import app.schedule.SchedulerProvider;
import app.sync.UserRepository;
import app.tasks.TaskListApi;
import app.tasks.UserDataSource;

public final class UseCaseModule {

    public static CreateTaskAssigneeInteractor provideUseCase(AssigneeModule delegate, UserRepository repository, TaskListApi taskListApi,
                                                              SchedulerProvider schedulerProvider, AssigneeListMapper mapper,
                                                              UserDataSource userDataSource) {
        // A null result from the module is turned into a NullPointerException here rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(delegate.provideInteractor(repository, taskListApi, schedulerProvider, mapper, userDataSource));
    }
}
