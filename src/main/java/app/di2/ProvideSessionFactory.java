/*
 * Dagger factory that builds a UserRepository through DomainModule.provideNetworkUseCase from a
 * UserDataSource, a SyncController and a SchedulerProvider, resolving all three providers on each
 * get().
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.schedule.SchedulerProvider;
import app.sync.UserRepository;
import app.tasks.SyncController;
import app.tasks.UserDataSource;
import javax.inject.Provider;

public final class ProvideSessionFactory implements Factory<UserRepository> {
    private final DomainModule module;
    private final Provider<UserDataSource> sourceProvider;
    /**
     * factoryProvider supplies the SyncController and loggerProvider the SchedulerProvider, while
     * sourceProvider supplies the UserDataSource.
     */
    private final Provider<SyncController> factoryProvider;
    private final Provider<SchedulerProvider> loggerProvider;

    public ProvideSessionFactory(DomainModule module,
                                  Provider<UserDataSource> sourceProvider,
                                  Provider<SyncController> factoryProvider,
                                  Provider<SchedulerProvider> loggerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.factoryProvider = factoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override public UserRepository get() {
        // Resolution order is data source, then controller, then schedulers; a provider that
        // throws stops the call before the module runs.
        return provideSession(module, sourceProvider.get(), factoryProvider.get(), loggerProvider.get());
    }

    /**
     * Forwards its arguments to the constructor unchanged and without null checks, so a null
     * provider only fails once get() runs.
     */
    public static ProvideSessionFactory create(DomainModule module,
                                                Provider<UserDataSource> sourceProvider,
                                                Provider<SyncController> factoryProvider,
                                                Provider<SchedulerProvider> loggerProvider) {
        return new ProvideSessionFactory(module, sourceProvider, factoryProvider, loggerProvider);
    }

    public static UserRepository provideSession(DomainModule module, UserDataSource userDataSource, SyncController syncController, SchedulerProvider schedulerProvider) {
        // A null from provideNetworkUseCase throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideNetworkUseCase(userDataSource, syncController, schedulerProvider));
    }
}
