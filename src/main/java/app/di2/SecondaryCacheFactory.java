package app.di2;

import cache.TasksLocalCache;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the TasksLocalCache from the providers module's provideClockStore method.
 */
public final class SecondaryCacheFactory implements ProviderModule<TasksLocalCache> {
    private final ProvidersModule module;

    public SecondaryCacheFactory(ProvidersModule providersModule) {
        module = providersModule;
    }

    public static SecondaryCacheFactory create(ProvidersModule providersModule) {
        return new SecondaryCacheFactory(providersModule);
    }

    public static TasksLocalCache provideTasksLocalCache(ProvidersModule instance) {
        TasksLocalCache instance1 = instance.provideClockStore();
        // A null result from the module is rejected here.
        return Lazies.checkNotNull(instance1);
    }

    @Override
    public TasksLocalCache get() {
        return provideTasksLocalCache(module);
    }
}
