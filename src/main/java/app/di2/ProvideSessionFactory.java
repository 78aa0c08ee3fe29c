package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.schedule.SchedulerProvider;
import app.sync.UserRepository;
import app.tasks.SyncController;
import app.tasks.UserDataSource;

/**
 * Supplies a UserRepository made by DomainModule.provideNetworkUseCase. sourceProvider,
 * factoryProvider and loggerProvider yield the UserDataSource, SyncController and
 * SchedulerProvider respectively.
 */
public final class ProvideSessionFactory implements ProviderModule<UserRepository> {
    private final DomainModule module;
    private final ProviderModule<UserDataSource> sourceProvider;
    private final ProviderModule<SyncController> factoryProvider;
    private final ProviderModule<SchedulerProvider> loggerProvider;

    public ProvideSessionFactory(DomainModule module,
                                  ProviderModule<UserDataSource> sourceProvider,
                                  ProviderModule<SyncController> factoryProvider,
                                  ProviderModule<SchedulerProvider> loggerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.factoryProvider = factoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override public UserRepository get() {
        // All three providers are queried on every call, in that order. Nothing is cached.
        return provideSession(module, sourceProvider.get(), factoryProvider.get(), loggerProvider.get());
    }

    /**
     * The parameter order here must match the constructor's.
     */
    public static ProvideSessionFactory create(DomainModule module,
                                                ProviderModule<UserDataSource> sourceProvider,
                                                ProviderModule<SyncController> factoryProvider,
                                                ProviderModule<SchedulerProvider> loggerProvider) {
        return new ProvideSessionFactory(module, sourceProvider, factoryProvider, loggerProvider);
    }

    /**
     * This static form is for callers that already hold all three dependencies. The module's
     * result goes through Lazies.checkNotNull.
     */
    public static UserRepository provideSession(DomainModule module, UserDataSource userDataSource, SyncController syncController, SchedulerProvider schedulerProvider) {
        return Lazies.checkNotNull(module.provideNetworkUseCase(userDataSource, syncController, schedulerProvider));
    }
}
