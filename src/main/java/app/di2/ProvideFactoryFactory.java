package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.schedule.SchedulerProvider;
import app.tasks.SyncController;
import app.task.status.TaskStatusInteractor;

/**
 * Supplies a TaskStatusInteractor made by NetworkModule.createNetworkStatusUseCase from a
 * SyncController and a SchedulerProvider.
 */
public final class ProvideFactoryFactory implements ProviderModule<TaskStatusInteractor> {
    private final NetworkModule module;
    private final ProviderModule<SyncController> syncControllerProvider;
    private final ProviderModule<SchedulerProvider> schedulerProviderProvider;

    public ProvideFactoryFactory(NetworkModule module,
                                  ProviderModule<SyncController> syncControllerProvider,
                                  ProviderModule<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.syncControllerProvider = syncControllerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override public TaskStatusInteractor get() {
        // Both providers are queried on every call, the SyncController first. Nothing is cached.
        return provideFactory(module, syncControllerProvider.get(), schedulerProviderProvider.get());
    }

    public static ProvideFactoryFactory create(NetworkModule module, ProviderModule<SyncController> syncControllerProvider, ProviderModule<SchedulerProvider> schedulerProviderProvider) {
        return new ProvideFactoryFactory(module, syncControllerProvider, schedulerProviderProvider);
    }

    /**
     * This static form is for callers that already hold both dependencies. The parameter named
     * receiver is the SyncController.
     */
    public static TaskStatusInteractor provideFactory(NetworkModule module, SyncController receiver, SchedulerProvider schedulerProvider) {
        return Lazies.checkNotNull(module.createNetworkStatusUseCase(receiver, schedulerProvider));
    }
}
