/*
 * Dagger factory that builds a TaskUploadRepository. get() takes an EpicDataSource, an
 * UploadingTasksTracker and a FileManager from their providers for the constructor. It then takes
 * a NetworkMonitor and hands it to ScreenInjector, which sets the repository's networkManager
 * field. Each get() call asks every provider again and returns a new repository. create() only
 * wraps the four providers.
 */
package app.injection2;

import app.tasks.EpicDataSource;
import app.tasks.UploadingTasksTracker;

import app.media.FileManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navigation.screens.NetworkMonitor;

public final class ScreenFactory implements Factory<TaskUploadRepository> {
    private final Provider<EpicDataSource> viewProvider;

    private final Provider<UploadingTasksTracker> modelProvider;

    private final Provider<FileManager> routerProvider;

    private final Provider<NetworkMonitor> listenerProvider;

    public ScreenFactory(Provider<EpicDataSource> viewProvider, Provider<UploadingTasksTracker> modelProvider, Provider<FileManager> routerProvider, Provider<NetworkMonitor> listenerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.routerProvider = routerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public TaskUploadRepository get() {
        TaskUploadRepository instance = newInstance(viewProvider.get(), modelProvider.get(), routerProvider.get());
        // networkManager is filled only after the constructor returns, so the constructor runs
        // without a network monitor.
        ScreenInjector.injectListener(instance, listenerProvider.get());
        return instance;
    }

    public static ScreenFactory create(Provider<EpicDataSource> viewProvider, Provider<UploadingTasksTracker> modelProvider, Provider<FileManager> routerProvider, Provider<NetworkMonitor> listenerProvider) {
        return new ScreenFactory(viewProvider, modelProvider, routerProvider, listenerProvider);
    }

    /**
     * Builds the repository without any NetworkMonitor; only get() adds it through ScreenInjector.
     */
    public static TaskUploadRepository newInstance(EpicDataSource view, UploadingTasksTracker model, FileManager router) {
        return new TaskUploadRepository(view, model, router);
    }
}
