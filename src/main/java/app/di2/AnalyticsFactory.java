package app.di2;

import app.task.ui.TaskAttributesSelection;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the TaskAttributesSelection from the module's provideCounterStore.
 */
public final class AnalyticsFactory implements ProviderModule<TaskAttributesSelection> {
    private final DomainModule module;

    public AnalyticsFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static AnalyticsFactory create(DomainModule domainModule) {
        return new AnalyticsFactory(domainModule);
    }

    public static TaskAttributesSelection provideAnalytics(DomainModule module) {
        TaskAttributesSelection instance = module.provideCounterStore();
        // Fails at once if the module returns null.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public TaskAttributesSelection get() {
        return provideAnalytics(module);
    }
}
