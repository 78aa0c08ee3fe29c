package app.di2;

import checks.Lazies;
import provider.ProviderModule;
import analytics.AnalyticsTracker;

/**
 * Supplies the AnalyticsTracker built by the module.
 */
public final class ConfigurationFactory implements ProviderModule<AnalyticsTracker> {
    private final DomainModule module;

    public ConfigurationFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static ConfigurationFactory create(DomainModule domainModule) {
        return new ConfigurationFactory(domainModule);
    }

    public static AnalyticsTracker provideConfiguration(DomainModule instance) {
        AnalyticsTracker instance1 = instance.provideAnalyticsTracker();
        // Fails straight away on a null result.
        return Lazies.checkNotNull(instance1);
    }

    @Override
    public AnalyticsTracker get() {
        return provideConfiguration(module);
    }
}
