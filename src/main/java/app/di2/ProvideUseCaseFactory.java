/*
 * Dagger factory for TaskLocalDataSource, which RepositoryModule.provideTasksRepository assembles
 * from seven dependencies: a TasksLocalDataSource, a TaskDataSource, a TasksRemoteDataSource, an
 * UploadingTasksTracker, a UrlBuilder, a SchedulerProvider and AppPreferences. Each get() resolves
 * every provider in field order and passes the values by position through the static
 * provideUseCase, which rejects a null result with NullPointerException.
 * ProvideDatabaseRepositoryFactory produces the TasksLocalDataSource type consumed here, and
 * ProvideGatewayFactory produces the TasksRemoteDataSource type.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import app.repository2.TasksLocalDataSource;
import app.repository2.TasksRemoteDataSource;
import app.repository2.UrlBuilder;
import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks.UploadingTasksTracker;
import javax.inject.Provider;

public final class ProvideUseCaseFactory implements Factory<TaskLocalDataSource> {
    private final RepositoryModule module;
    private final Provider<TasksLocalDataSource> tasksLocalDataSourceProvider;
    /**
     * Supplies a TaskDataSource, which provideUseCase receives under the parameter name
     * remoteDataSource.
     */
    private final Provider<TaskDataSource> taskDataSourceProvider;
    private final Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider;
    /**
     * Providers are stored unresolved, so constructing the factory builds none of the seven
     * dependencies.
     */
    private final Provider<UploadingTasksTracker> uploadingTasksTrackerProvider;
    private final Provider<UrlBuilder> urlBuilderProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideUseCaseFactory(RepositoryModule module,
                                  Provider<TasksLocalDataSource> tasksLocalDataSourceProvider,
                                  Provider<TaskDataSource> taskDataSourceProvider,
                                  Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider,
                                  Provider<UploadingTasksTracker> uploadingTasksTrackerProvider,
                                  Provider<UrlBuilder> urlBuilderProvider,
                                  Provider<SchedulerProvider> schedulerProviderProvider,
                                  Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.tasksLocalDataSourceProvider = tasksLocalDataSourceProvider;
        this.taskDataSourceProvider = taskDataSourceProvider;
        this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
        this.uploadingTasksTrackerProvider = uploadingTasksTrackerProvider;
        this.urlBuilderProvider = urlBuilderProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override public TaskLocalDataSource get() {
        // Left-to-right evaluation resolves the local source first and AppPreferences last; any
        // provider that throws prevents the module call.
        return provideUseCase(module, tasksLocalDataSourceProvider.get(), taskDataSourceProvider.get(), tasksRemoteDataSourceProvider.get(), uploadingTasksTrackerProvider.get(), urlBuilderProvider.get(), schedulerProviderProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Static entry point that forwards its eight arguments to the constructor in the same order,
     * without checks.
     */
    public static ProvideUseCaseFactory create(RepositoryModule module, Provider<TasksLocalDataSource> tasksLocalDataSourceProvider,
                                               Provider<TaskDataSource> taskDataSourceProvider, Provider<TasksRemoteDataSource> tasksRemoteDataSourceProvider,
                                               Provider<UploadingTasksTracker> uploadingTasksTrackerProvider, Provider<UrlBuilder> urlBuilderProvider,
                                               Provider<SchedulerProvider> schedulerProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideUseCaseFactory(module, tasksLocalDataSourceProvider, taskDataSourceProvider, tasksRemoteDataSourceProvider, uploadingTasksTrackerProvider, urlBuilderProvider, schedulerProviderProvider, appPreferencesProvider);
    }

    /**
     * Two different task-source types sit side by side here: the TaskDataSource as
     * remoteDataSource and the TasksRemoteDataSource as tasksRemoteDataSource, both passed in the
     * order provideTasksRepository declares.
     */
    public static TaskLocalDataSource provideUseCase(RepositoryModule module, TasksLocalDataSource localDataSource, TaskDataSource remoteDataSource,
                                                     TasksRemoteDataSource tasksRemoteDataSource, UploadingTasksTracker uploadingTasksTracker,
                                                     UrlBuilder urlBuilder, SchedulerProvider schedulerProvider, AppPreferences appPreferences) {
        // checkNotNullFromProvides returns the repository unchanged when it is non-null and throws
        // NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(module.provideTasksRepository(localDataSource, remoteDataSource, tasksRemoteDataSource,
                uploadingTasksTracker, urlBuilder, schedulerProvider, appPreferences));
    }
}
