/*
 * Dagger factory that returns a TaskStatusStore from NetworkModule.createNetworkWatcher, which
 * takes no arguments; a null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.task.status.TaskStatusStore;

public final class ProvideNotifierFactory implements Factory<TaskStatusStore> {
    private final NetworkModule module;

    public ProvideNotifierFactory(NetworkModule module) {
        this.module = module;
    }

    @Override public TaskStatusStore get() {
        return provideNotifier(module);
    }

    public static ProvideNotifierFactory create(NetworkModule module) {
        return new ProvideNotifierFactory(module);
    }

    /**
     * A TaskStatusStore of this type is also one of the inputs ProvideReceiverFactory passes on to
     * build a SyncController.
     */
    public static TaskStatusStore provideNotifier(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.createNetworkWatcher());
    }
}
