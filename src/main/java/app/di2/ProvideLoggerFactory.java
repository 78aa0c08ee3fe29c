package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.schedule.SchedulerProvider;

/**
 * Supplies a SchedulerProvider from DomainModule.provideSchedulers. It has no dependencies.
 */
public final class ProvideLoggerFactory implements ProviderModule<SchedulerProvider> {
    private final DomainModule module;

    public ProvideLoggerFactory(DomainModule module) {
        this.module = module;
    }

    @Override public SchedulerProvider get() {
        // The module is called again on every get(). Nothing is cached.
        return provideLogger(module);
    }

    public static ProvideLoggerFactory create(DomainModule module) {
        return new ProvideLoggerFactory(module);
    }

    public static SchedulerProvider provideLogger(DomainModule module) {
        return Lazies.checkNotNull(module.provideSchedulers());
    }
}
