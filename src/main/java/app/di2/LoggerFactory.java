/*
 * Supplies a TimeTracker from the domain module's provideTaskCounter. get() forwards to the static
 * provideLogger, which null-checks the value.
 */
package app.di2;

import app.core.TimeTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory<TimeTracker> {
    private final DomainModule module;

    public LoggerFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static LoggerFactory create(DomainModule domainModule) {
        return new LoggerFactory(domainModule);
    }

    public static TimeTracker provideLogger(DomainModule module) {
        TimeTracker instance = module.provideTaskCounter();
        // Throws NullPointerException on a null module result.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public TimeTracker get() {
        return provideLogger(module);
    }
}
