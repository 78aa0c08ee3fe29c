/*
 * Supplies an ObserverNotifier obtained from the domain module's provideUserRepositoryFactory.
 * get() forwards to the static provideScheduler, so both paths apply the null check.
 */
package app.di2;

import app.navigation.screens.ObserverNotifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SchedulerFactory implements Factory<ObserverNotifier> {
    private final DomainModule module;

    public SchedulerFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static SchedulerFactory create(DomainModule domainModule) {
        return new SchedulerFactory(domainModule);
    }

    public static ObserverNotifier provideScheduler(DomainModule module) {
        ObserverNotifier instance = module.provideUserRepositoryFactory();
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public ObserverNotifier get() {
        return provideScheduler(module);
    }
}
