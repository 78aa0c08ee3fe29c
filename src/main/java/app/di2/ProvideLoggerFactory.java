/*
 * Dagger factory that supplies a SchedulerProvider from DomainModule.provideSchedulers, which
 * takes no arguments; a null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.schedule.SchedulerProvider;

public final class ProvideLoggerFactory implements Factory<SchedulerProvider> {
    private final DomainModule module;

    public ProvideLoggerFactory(DomainModule module) {
        this.module = module;
    }

    @Override public SchedulerProvider get() {
        return provideLogger(module);
    }

    public static ProvideLoggerFactory create(DomainModule module) {
        return new ProvideLoggerFactory(module);
    }

    /**
     * Static so a component can get schedulers without a factory instance; every call asks the
     * module again.
     */
    public static SchedulerProvider provideLogger(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSchedulers());
    }
}
