/*
 * Supplies a DateFormatter obtained from the domain module's provideCalendarSystem. get() forwards
 * the held module to the static provideReporter, which null-checks the value.
 */
package app.di2;

import app.date.DateFormatter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReporterFactory implements Factory<DateFormatter> {
    private final DomainModule module;

    public ReporterFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static ReporterFactory create(DomainModule domainModule) {
        return new ReporterFactory(domainModule);
    }

    public static DateFormatter provideReporter(DomainModule module) {
        DateFormatter instance = module.provideCalendarSystem();
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public DateFormatter get() {
        return provideReporter(module);
    }
}
