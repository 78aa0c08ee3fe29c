/*
 * Supplies an AnalyticsTracker from the module's provideAnalyticsTracker with no further inputs.
 * get() is routed through the static provideConfiguration, so the null check applies either way.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import analytics.AnalyticsTracker;

public final class ConfigurationFactory implements Factory<AnalyticsTracker> {
    private final DomainModule module;

    public ConfigurationFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static ConfigurationFactory create(DomainModule domainModule) {
        return new ConfigurationFactory(domainModule);
    }

    public static AnalyticsTracker provideConfiguration(DomainModule instance) {
        AnalyticsTracker instance1 = instance.provideAnalyticsTracker();
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public AnalyticsTracker get() {
        return provideConfiguration(module);
    }
}
