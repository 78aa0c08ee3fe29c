/*
 * Builds the CreateTaskAssigneeInteractor by handing all of its inputs to a
 * CreateTaskAssigneeFactory, and stops with an error if that factory yields null.
 */
package app.assignees;

import app.task.create.CreateTaskAssigneeInteractor;

import app.tasks.TaskListApi;
import app.tasks.UserDataSource;

import dagger.internal.Preconditions;


import mapper.AssigneeListMapper;

import app.schedule.SchedulerProvider;

import app.sync.UserRepository;

public final class AssigneeInteractorFactory {
	/**
	 * The method is static, so callers need no instance. checkNotNullFromProvides throws
	 * NullPointerException on a null result, so callers never receive null.
	 */
	public static CreateTaskAssigneeInteractor provideInteractor(CreateTaskAssigneeFactory createTaskAssigneeFactory, UserRepository userRepository, TaskListApi apiDataSource, SchedulerProvider schedulers, AssigneeListMapper mapper, UserDataSource userDataSource) {
		// The factory receives all five dependencies in this order, and its result is passed
		// through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(createTaskAssigneeFactory.createAssigneeInteractor(userRepository,apiDataSource,schedulers,mapper,userDataSource));
	}
}
