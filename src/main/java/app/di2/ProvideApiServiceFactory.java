package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.navigation.screens.WorkTimeStore;
import app.worktime.WorkScheduler;

/**
 * Supplies a WorkTimeStore made by DomainModule.provideWorkTimeAccessUseCase. configProvider
 * yields the WorkScheduler.
 */
public final class ProvideApiServiceFactory implements ProviderModule<WorkTimeStore> {
    private final DomainModule module;
    private final ProviderModule<WorkScheduler> configProvider;

    public ProvideApiServiceFactory(DomainModule module,
                                     ProviderModule<WorkScheduler> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override public WorkTimeStore get() {
        // The WorkScheduler is fetched and the module called on every get(). Nothing is cached
        // here.
        return provideApiService(module, configProvider.get());
    }

    public static ProvideApiServiceFactory create(DomainModule module, ProviderModule<WorkScheduler> configProvider) {
        return new ProvideApiServiceFactory(module, configProvider);
    }

    /**
     * This static form is for callers that already hold a WorkScheduler.
     */
    public static WorkTimeStore provideApiService(DomainModule module, WorkScheduler workScheduler) {
        return Lazies.checkNotNull(module.provideWorkTimeAccessUseCase(workScheduler));
    }
}
