/*
 * Supplies an UploadingTasksTracker obtained from the repository module's
 * provideWatcherUploadTaskModel. get() passes the held module to the static provideConverter,
 * which checks the result.
 */
package app.di2;

import app.tasks.UploadingTasksTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConverterFactory implements Factory<UploadingTasksTracker> {
    private final RepositoryModule module;

    public ConverterFactory(RepositoryModule repositoryModule) {
        module = repositoryModule;
    }

    public static ConverterFactory create(RepositoryModule repositoryModule) {
        return new ConverterFactory(repositoryModule);
    }

    public static UploadingTasksTracker provideConverter(RepositoryModule instance) {
        UploadingTasksTracker instance1 = instance.provideWatcherUploadTaskModel();
        // A null result fails here with NullPointerException rather than propagating.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public UploadingTasksTracker get() {
        return provideConverter(module);
    }
}
