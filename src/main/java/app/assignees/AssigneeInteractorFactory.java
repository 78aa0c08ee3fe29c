package app.assignees;

import app.task.create.CreateTaskAssigneeInteractor;

import app.tasks.TaskListApi;
import app.tasks.UserDataSource;

import k8.b_2;

import m9.a_2;

import mapper.AssigneeListMapper;

import app.schedule.SchedulerProvider;

import app.sync.UserRepository;

public final class AssigneeInteractorFactory implements a_2 {
	public static CreateTaskAssigneeInteractor provideInteractor(CreateTaskAssigneeFactory createTaskAssigneeFactory, UserRepository userRepository, TaskListApi apiDataSource, SchedulerProvider schedulers, AssigneeListMapper mapper, UserDataSource userDataSource) {
		// The factory receives all five dependencies in this order, and its result is passed
		// through b_2.c.
		return b_2.c(createTaskAssigneeFactory.createAssigneeInteractor(userRepository,apiDataSource,schedulers,mapper,userDataSource));
	}
}
