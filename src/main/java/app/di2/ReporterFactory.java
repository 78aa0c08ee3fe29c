package app.di2;

import app.date.DateFormatter;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the DateFormatter from the module's provideCalendarSystem method.
 */
public final class ReporterFactory implements ProviderModule<DateFormatter> {
    private final DomainModule module;

    public ReporterFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static ReporterFactory create(DomainModule domainModule) {
        return new ReporterFactory(domainModule);
    }

    public static DateFormatter provideReporter(DomainModule module) {
        DateFormatter instance = module.provideCalendarSystem();
        // Null results fail at once.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public DateFormatter get() {
        return provideReporter(module);
    }
}
