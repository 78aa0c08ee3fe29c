/*
 * Supplies the notification2 EventDispatcher returned by the domain module's
 * provideSyncNotifierUseCase; get() forwards to the static provideRepository.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import notification2.EventDispatcher;

public final class RepositoryFactory implements Factory<EventDispatcher> {
    private final DomainModule module;

    public RepositoryFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static RepositoryFactory create(DomainModule domainModule) {
        return new RepositoryFactory(domainModule);
    }

    public static EventDispatcher provideRepository(DomainModule instance) {
        // The module result is checked inline: a null raises NullPointerException, and otherwise
        // the same object is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSyncNotifierUseCase());
    }

    @Override
    public EventDispatcher get() {
        return provideRepository(module);
    }
}
