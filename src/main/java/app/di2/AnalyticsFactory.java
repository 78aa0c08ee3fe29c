/*
 * Supplies a TaskAttributesSelection obtained from the module's provideCounterStore. get()
 * forwards to the static provideAnalytics, so both routes apply the same null check.
 */
package app.di2;

import app.task.ui.TaskAttributesSelection;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<TaskAttributesSelection> {
    private final DomainModule module;

    public AnalyticsFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static AnalyticsFactory create(DomainModule domainModule) {
        return new AnalyticsFactory(domainModule);
    }

    public static TaskAttributesSelection provideAnalytics(DomainModule module) {
        TaskAttributesSelection instance = module.provideCounterStore();
        // A null from the module becomes a NullPointerException here rather than reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public TaskAttributesSelection get() {
        return provideAnalytics(module);
    }
}
