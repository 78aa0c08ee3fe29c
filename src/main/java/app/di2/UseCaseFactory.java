package app.di2;

import app.injection2.TaskUploadRepository;
import app.notifications.NotificationsApi;
import app.repository.TaskRepository;
import app.repository2.RecordingDataSource;
import app.schedule.SchedulerProvider;
import app.sync.NetworkStateMerger;
import app.sync.UserRepository;
import app.tasks3.TaskListUseCase;
import app.tasks4.TaskUpdateSynchronizer;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the TaskRepository through the module's provideTaskSyncUseCase, which takes eight
 * dependencies.
 */
public final class UseCaseFactory implements ProviderModule<TaskRepository> {
    private final DomainModule module;
    private final ProviderModule<TaskUploadRepository> taskUploadRepositoryProvider;
    private final ProviderModule<UserRepository> userRepositoryProvider;
    private final ProviderModule<SchedulerProvider> schedulerProvider;
    private final ProviderModule<RecordingDataSource> repositoryProvider;
    private final ProviderModule<TaskListUseCase> taskListUseCaseProvider;
    private final ProviderModule<NetworkStateMerger> networkStateMergerProvider;
    private final ProviderModule<NotificationsApi> notificationsApiProvider;
    private final ProviderModule<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider;

    /**
     * The constructor only stores the eight providers; none is resolved until get().
     */
    public UseCaseFactory(DomainModule domainModule, ProviderModule<TaskUploadRepository> taskUploadRepositoryProvider, ProviderModule<UserRepository> userRepositoryProvider, ProviderModule<SchedulerProvider> schedulerProvider, ProviderModule<RecordingDataSource> repositoryProvider, ProviderModule<TaskListUseCase> taskListUseCaseProvider, ProviderModule<NetworkStateMerger> networkStateMergerProvider, ProviderModule<NotificationsApi> notificationsApiProvider, ProviderModule<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider) {
        module = domainModule;
        this.taskUploadRepositoryProvider = taskUploadRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.taskListUseCaseProvider = taskListUseCaseProvider;
        this.networkStateMergerProvider = networkStateMergerProvider;
        this.notificationsApiProvider = notificationsApiProvider;
        this.taskUpdateSynchronizerProvider = taskUpdateSynchronizerProvider;

    }

    public static UseCaseFactory create(DomainModule domainModule, ProviderModule<TaskUploadRepository> taskUploadRepositoryProvider, ProviderModule<UserRepository> userRepositoryProvider, ProviderModule<SchedulerProvider> schedulerProvider, ProviderModule<RecordingDataSource> repositoryProvider, ProviderModule<TaskListUseCase> taskListUseCaseProvider, ProviderModule<NetworkStateMerger> networkStateMergerProvider, ProviderModule<NotificationsApi> notificationsApiProvider, ProviderModule<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider) {
        return new UseCaseFactory(domainModule, taskUploadRepositoryProvider, userRepositoryProvider, schedulerProvider, repositoryProvider, taskListUseCaseProvider, networkStateMergerProvider, notificationsApiProvider, taskUpdateSynchronizerProvider);
    }

    /**
     * The parameter order must match provideTaskSyncUseCase exactly: upload repository, user
     * repository, scheduler, recording data source, task list use case, network merger,
     * notifications API, synchronizer.
     */
    public static TaskRepository provideUseCase(DomainModule instance, TaskUploadRepository uploadEventsLocalDataSource, UserRepository userRepository, SchedulerProvider scheduler, RecordingDataSource repository, TaskListUseCase taskListUseCase, NetworkStateMerger networkStateMerger, NotificationsApi notificationsApi, TaskUpdateSynchronizer taskUpdateSynchronizer) {
        // Several parameters share similar roles, so swapping two of the same type would still
        // compile but wire the graph wrongly.
        TaskRepository instance1 = instance.provideTaskSyncUseCase(uploadEventsLocalDataSource, userRepository, scheduler, repository, taskListUseCase, networkStateMerger, notificationsApi, taskUpdateSynchronizer);
        return Lazies.checkNotNull(instance1);
    }

    @Override
    public TaskRepository get() {
        // Every call resolves all eight providers in declaration order, so any dependency that is
        // not scoped is rebuilt on each get().
        return provideUseCase(module, taskUploadRepositoryProvider.get(), userRepositoryProvider.get(), schedulerProvider.get(), repositoryProvider.get(), taskListUseCaseProvider.get(), networkStateMergerProvider.get(), notificationsApiProvider.get(), taskUpdateSynchronizerProvider.get());
    }
}
