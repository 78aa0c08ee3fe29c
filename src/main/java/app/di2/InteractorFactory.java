/*
 * Assembles an EpicDataSource by passing nine collaborators to the repository module's
 * provideTaskRepository: mappers, local and remote task sources, a TaskDataSource, an upload
 * tracker, a task list use case and an event dispatcher. The factory stores one Provider per
 * collaborator. Each get() call resolves all nine in declaration order and sends them through the
 * static provideInteractor, which null-checks the module's result. No value is cached between
 * calls, so every call repeats the whole resolution.
 */
package app.di2;

import app.remote.TaskRemoteRepository;
import app.repository2.TasksLocalDataSource;
import app.repository2.TasksRemoteDataSource;
import app.tasks.EpicDataSource;
import app.tasks.TaskDataSource;
import app.tasks.UploadingTasksTracker;
import app.tasks3.TaskListUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mapper.TaskFormResultRequestMapper;
import mapper.TaskStatusMapper;
import notification2.EventDispatcher;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<EpicDataSource> {
    /**
     * Module that performs the construction; the providers below only supply its inputs.
     */
    private final RepositoryModule module;
    private final Provider<TaskStatusMapper> taskStatusMapperProvider;
    private final Provider<TaskRemoteRepository> taskRemoteRepositoryProvider;
    private final Provider<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider;
    private final Provider<TasksLocalDataSource> tasksLocalDataSourceProvider;
    private final Provider<TaskDataSource> taskDataSourceProvider;
    private final Provider<UploadingTasksTracker> uploadingTasksTrackerProvider;
    private final Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider;
    private final Provider<TaskListUseCase> taskListUseCaseProvider;
    /**
     * This EventDispatcher is the one from the notification2 package, not the app.details type
     * that ManagerFactory uses.
     */
    private final Provider<EventDispatcher> eventDispatcherProvider;

    public InteractorFactory(RepositoryModule repositoryModule, Provider<TaskStatusMapper> taskStatusMapperProvider, Provider<TaskRemoteRepository> taskRemoteRepositoryProvider, Provider<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider, Provider<TasksLocalDataSource> tasksLocalDataSourceProvider, Provider<TaskDataSource> taskDataSourceProvider, Provider<UploadingTasksTracker> uploadingTasksTrackerProvider, Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider, Provider<TaskListUseCase> taskListUseCaseProvider, Provider<EventDispatcher> eventDispatcherProvider) {
        this.module = repositoryModule;
        this.taskStatusMapperProvider = taskStatusMapperProvider;
        this.taskRemoteRepositoryProvider = taskRemoteRepositoryProvider;
        this.taskFormResultRequestMapperProvider = taskFormResultRequestMapperProvider;
        this.tasksLocalDataSourceProvider = tasksLocalDataSourceProvider;
        this.taskDataSourceProvider = taskDataSourceProvider;
        this.uploadingTasksTrackerProvider = uploadingTasksTrackerProvider;
        this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
        this.taskListUseCaseProvider = taskListUseCaseProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;


    }

    public static InteractorFactory create(RepositoryModule repositoryModule, Provider<TaskStatusMapper> taskStatusMapperProvider, Provider<TaskRemoteRepository> taskRemoteRepositoryProvider, Provider<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider, Provider<TasksLocalDataSource> tasksLocalDataSourceProvider, Provider<TaskDataSource> taskDataSourceProvider, Provider<UploadingTasksTracker> uploadingTasksTrackerProvider, Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider, Provider<TaskListUseCase> taskListUseCaseProvider, Provider<EventDispatcher> eventDispatcherProvider) {
        return new InteractorFactory(repositoryModule, taskStatusMapperProvider, taskRemoteRepositoryProvider, taskFormResultRequestMapperProvider, tasksLocalDataSourceProvider, taskDataSourceProvider, uploadingTasksTrackerProvider, tasksRemoteDataSourceProvider, taskListUseCaseProvider, eventDispatcherProvider);
    }

    /**
     * Parameter names do not follow their types: dataSource is the TaskRemoteRepository and
     * localDataSource1 is the TasksRemoteDataSource, so read this signature by type. The order
     * must match provideTaskRepository argument for argument.
     */
    public static EpicDataSource provideInteractor(RepositoryModule module, TaskStatusMapper taskCreateMapper, TaskRemoteRepository dataSource, TaskFormResultRequestMapper taskResultsRequestMapper, TasksLocalDataSource localDataSource, TaskDataSource cloudDataSource, UploadingTasksTracker dataSource1, TasksRemoteDataSource localDataSource1, TaskListUseCase forUserRefsUseCase, EventDispatcher appNotifier) {
        EpicDataSource instance = module.provideTaskRepository(taskCreateMapper, dataSource, taskResultsRequestMapper, localDataSource, cloudDataSource, dataSource1, localDataSource1, forUserRefsUseCase, appNotifier);
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public EpicDataSource get() {
        // All nine providers are called on every invocation, left to right, so each collaborator
        // is resolved before the module runs. An exception from any provider aborts the call
        // before provideInteractor is reached.
        return provideInteractor(module, taskStatusMapperProvider.get(), taskRemoteRepositoryProvider.get(), taskFormResultRequestMapperProvider.get(), tasksLocalDataSourceProvider.get(), taskDataSourceProvider.get(), uploadingTasksTrackerProvider.get(), tasksRemoteDataSourceProvider.get(), taskListUseCaseProvider.get(), eventDispatcherProvider.get());
    }
}
