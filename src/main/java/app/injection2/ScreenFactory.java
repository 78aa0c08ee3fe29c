package app.injection2;

import app.tasks.EpicDataSource;
import app.tasks.UploadingTasksTracker;

import app.media.FileManager;

import provider.ProviderModule;

import app.navigation.screens.NetworkMonitor;

/**
 * Builds a TaskUploadRepository from four providers, asking each for a fresh value on every get().
 */
public final class ScreenFactory implements ProviderModule<TaskUploadRepository> {
    private final ProviderModule<EpicDataSource> viewProvider;

    private final ProviderModule<UploadingTasksTracker> modelProvider;

    private final ProviderModule<FileManager> routerProvider;

    private final ProviderModule<NetworkMonitor> listenerProvider;

    public ScreenFactory(ProviderModule<EpicDataSource> viewProvider, ProviderModule<UploadingTasksTracker> modelProvider, ProviderModule<FileManager> routerProvider, ProviderModule<NetworkMonitor> listenerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.routerProvider = routerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public TaskUploadRepository get() {
        // Constructor dependencies come first; the network monitor is set on a field only after
        // the object exists.
        TaskUploadRepository instance = newInstance(viewProvider.get(), modelProvider.get(), routerProvider.get());
        // Order matters: injection needs the built instance, and get() returns it only once the
        // field is set.
        ScreenInjector.injectListener(instance, listenerProvider.get());
        return instance;
    }

    public static ScreenFactory create(ProviderModule<EpicDataSource> viewProvider, ProviderModule<UploadingTasksTracker> modelProvider, ProviderModule<FileManager> routerProvider, ProviderModule<NetworkMonitor> listenerProvider) {
        return new ScreenFactory(viewProvider, modelProvider, routerProvider, listenerProvider);
    }

    /**
     * Constructor-only creation; callers that use this directly get no network monitor injected.
     */
    public static TaskUploadRepository newInstance(EpicDataSource view, UploadingTasksTracker model, FileManager router) {
        return new TaskUploadRepository(view, model, router);
    }
}
