/*
 * Dagger factory that builds a TaskStatusInteractor through
 * NetworkModule.createNetworkStatusUseCase from a SyncController and a SchedulerProvider, each
 * fetched from its own provider when get() runs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.schedule.SchedulerProvider;
import app.tasks.SyncController;
import app.task.status.TaskStatusInteractor;
import javax.inject.Provider;

public final class ProvideFactoryFactory implements Factory<TaskStatusInteractor> {
    private final NetworkModule module;
    private final Provider<SyncController> syncControllerProvider;
    /**
     * A Provider of SchedulerProvider, hence the doubled name; it stays unresolved until get().
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public ProvideFactoryFactory(NetworkModule module,
                                  Provider<SyncController> syncControllerProvider,
                                  Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.syncControllerProvider = syncControllerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override public TaskStatusInteractor get() {
        // The SyncController provider is resolved before the SchedulerProvider one, matching the
        // argument order of provideFactory.
        return provideFactory(module, syncControllerProvider.get(), schedulerProviderProvider.get());
    }

    public static ProvideFactoryFactory create(NetworkModule module, Provider<SyncController> syncControllerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new ProvideFactoryFactory(module, syncControllerProvider, schedulerProviderProvider);
    }

    public static TaskStatusInteractor provideFactory(NetworkModule module, SyncController receiver, SchedulerProvider schedulerProvider) {
        // The controller arrives as receiver and is passed first; a null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createNetworkStatusUseCase(receiver, schedulerProvider));
    }
}
