package app.di2;

import app.remote.TaskRemoteRepository;
import app.repository2.TasksLocalDataSource;
import app.repository2.TasksRemoteDataSource;
import app.tasks.EpicDataSource;
import app.tasks.TaskDataSource;
import app.tasks.UploadingTasksTracker;
import app.tasks3.TaskListUseCase;
import checks.Lazies;
import provider.ProviderModule;
import mapper.TaskFormResultRequestMapper;
import mapper.TaskStatusMapper;
import notification2.EventDispatcher;

/**
 * Supplies the EpicDataSource through the module's provideTaskRepository, which takes nine
 * dependencies.
 */
public final class InteractorFactory implements ProviderModule<EpicDataSource> {
    private final RepositoryModule module;
    private final ProviderModule<TaskStatusMapper> taskStatusMapperProvider;
    private final ProviderModule<TaskRemoteRepository> taskRemoteRepositoryProvider;
    private final ProviderModule<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider;
    private final ProviderModule<TasksLocalDataSource> tasksLocalDataSourceProvider;
    private final ProviderModule<TaskDataSource> taskDataSourceProvider;
    private final ProviderModule<UploadingTasksTracker> uploadingTasksTrackerProvider;
    private final ProviderModule<TasksRemoteDataSource> tasksRemoteDataSourceProvider;
    private final ProviderModule<TaskListUseCase> taskListUseCaseProvider;
    private final ProviderModule<EventDispatcher> eventDispatcherProvider;

    /**
     * The constructor only stores the providers; all are resolved lazily in get().
     */
    public InteractorFactory(RepositoryModule repositoryModule, ProviderModule<TaskStatusMapper> taskStatusMapperProvider, ProviderModule<TaskRemoteRepository> taskRemoteRepositoryProvider, ProviderModule<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider, ProviderModule<TasksLocalDataSource> tasksLocalDataSourceProvider, ProviderModule<TaskDataSource> taskDataSourceProvider, ProviderModule<UploadingTasksTracker> uploadingTasksTrackerProvider, ProviderModule<TasksRemoteDataSource> tasksRemoteDataSourceProvider, ProviderModule<TaskListUseCase> taskListUseCaseProvider, ProviderModule<EventDispatcher> eventDispatcherProvider) {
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

    public static InteractorFactory create(RepositoryModule repositoryModule, ProviderModule<TaskStatusMapper> taskStatusMapperProvider, ProviderModule<TaskRemoteRepository> taskRemoteRepositoryProvider, ProviderModule<TaskFormResultRequestMapper> taskFormResultRequestMapperProvider, ProviderModule<TasksLocalDataSource> tasksLocalDataSourceProvider, ProviderModule<TaskDataSource> taskDataSourceProvider, ProviderModule<UploadingTasksTracker> uploadingTasksTrackerProvider, ProviderModule<TasksRemoteDataSource> tasksRemoteDataSourceProvider, ProviderModule<TaskListUseCase> taskListUseCaseProvider, ProviderModule<EventDispatcher> eventDispatcherProvider) {
        return new InteractorFactory(repositoryModule, taskStatusMapperProvider, taskRemoteRepositoryProvider, taskFormResultRequestMapperProvider, tasksLocalDataSourceProvider, taskDataSourceProvider, uploadingTasksTrackerProvider, tasksRemoteDataSourceProvider, taskListUseCaseProvider, eventDispatcherProvider);
    }

    /**
     * The parameter names do not match the types, so wire by type and position: status mapper,
     * remote repository, form result mapper, tasks local source, task data source, uploading
     * tracker, tasks remote source, list use case, dispatcher.
     */
    public static EpicDataSource provideInteractor(RepositoryModule module, TaskStatusMapper taskCreateMapper, TaskRemoteRepository dataSource, TaskFormResultRequestMapper taskResultsRequestMapper, TasksLocalDataSource localDataSource, TaskDataSource cloudDataSource, UploadingTasksTracker dataSource1, TasksRemoteDataSource localDataSource1, TaskListUseCase forUserRefsUseCase, EventDispatcher appNotifier) {
        // The call order must match the module signature; neighbouring parameters of different
        // types guard against some swaps, but not against renaming mistakes.
        EpicDataSource instance = module.provideTaskRepository(taskCreateMapper, dataSource, taskResultsRequestMapper, localDataSource, cloudDataSource, dataSource1, localDataSource1, forUserRefsUseCase, appNotifier);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public EpicDataSource get() {
        // All nine providers are resolved on each get(), in declaration order.
        return provideInteractor(module, taskStatusMapperProvider.get(), taskRemoteRepositoryProvider.get(), taskFormResultRequestMapperProvider.get(), tasksLocalDataSourceProvider.get(), taskDataSourceProvider.get(), uploadingTasksTrackerProvider.get(), tasksRemoteDataSourceProvider.get(), taskListUseCaseProvider.get(), eventDispatcherProvider.get());
    }
}
