/*
 * Supplies a TasksLocalCache taken from the providers module's provideClockStore. get() passes the
 * held module to the static provideTasksLocalCache, which null-checks the result.
 */
package app.di2;

import cache.TasksLocalCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SecondaryCacheFactory implements Factory<TasksLocalCache> {
    private final ProvidersModule module;

    public SecondaryCacheFactory(ProvidersModule providersModule) {
        module = providersModule;
    }

    public static SecondaryCacheFactory create(ProvidersModule providersModule) {
        return new SecondaryCacheFactory(providersModule);
    }

    public static TasksLocalCache provideTasksLocalCache(ProvidersModule instance) {
        TasksLocalCache instance1 = instance.provideClockStore();
        // A null cache from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public TasksLocalCache get() {
        return provideTasksLocalCache(module);
    }
}
