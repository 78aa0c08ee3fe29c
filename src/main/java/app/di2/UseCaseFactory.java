/*
 * Builds a TaskRepository through the domain module's provideTaskSyncUseCase, which takes eight
 * inputs: an upload repository, a user repository, a scheduler provider, a RecordingDataSource, a
 * task list use case, a network state merger, a notifications API and an update synchronizer. The
 * factory stores one provider per input. Each get() resolves all eight in declaration order and
 * routes them through the static provideUseCase, which null-checks the result. Nothing is cached,
 * so every call repeats the full resolution.
 */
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
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<TaskRepository> {
    private final DomainModule module;
    private final Provider<TaskUploadRepository> taskUploadRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Provider of the RecordingDataSource, the type that LocalRepositoryFactory builds.
     */
    private final Provider<RecordingDataSource> repositoryProvider;
    /**
     * The same TaskListUseCase type that InteractorFactory also consumes.
     */
    private final Provider<TaskListUseCase> taskListUseCaseProvider;
    private final Provider<NetworkStateMerger> networkStateMergerProvider;
    private final Provider<NotificationsApi> notificationsApiProvider;
    private final Provider<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider;

    public UseCaseFactory(DomainModule domainModule, Provider<TaskUploadRepository> taskUploadRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RecordingDataSource> repositoryProvider, Provider<TaskListUseCase> taskListUseCaseProvider, Provider<NetworkStateMerger> networkStateMergerProvider, Provider<NotificationsApi> notificationsApiProvider, Provider<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider) {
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

    public static UseCaseFactory create(DomainModule domainModule, Provider<TaskUploadRepository> taskUploadRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RecordingDataSource> repositoryProvider, Provider<TaskListUseCase> taskListUseCaseProvider, Provider<NetworkStateMerger> networkStateMergerProvider, Provider<NotificationsApi> notificationsApiProvider, Provider<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider) {
        return new UseCaseFactory(domainModule, taskUploadRepositoryProvider, userRepositoryProvider, schedulerProvider, repositoryProvider, taskListUseCaseProvider, networkStateMergerProvider, notificationsApiProvider, taskUpdateSynchronizerProvider);
    }

    /**
     * Parameter names differ from their types: uploadEventsLocalDataSource is the
     * TaskUploadRepository and repository is the RecordingDataSource. All eight types are
     * distinct, so reordering them against provideTaskSyncUseCase would be a compile error rather
     * than a silent swap.
     */
    public static TaskRepository provideUseCase(DomainModule instance, TaskUploadRepository uploadEventsLocalDataSource, UserRepository userRepository, SchedulerProvider scheduler, RecordingDataSource repository, TaskListUseCase taskListUseCase, NetworkStateMerger networkStateMerger, NotificationsApi notificationsApi, TaskUpdateSynchronizer taskUpdateSynchronizer) {
        TaskRepository instance1 = instance.provideTaskSyncUseCase(uploadEventsLocalDataSource, userRepository, scheduler, repository, taskListUseCase, networkStateMerger, notificationsApi, taskUpdateSynchronizer);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public TaskRepository get() {
        // Providers are invoked left to right, and an exception from any one of them aborts the
        // call before provideUseCase is reached.
        return provideUseCase(module, taskUploadRepositoryProvider.get(), userRepositoryProvider.get(), schedulerProvider.get(), repositoryProvider.get(), taskListUseCaseProvider.get(), networkStateMergerProvider.get(), notificationsApiProvider.get(), taskUpdateSynchronizerProvider.get());
    }
}
