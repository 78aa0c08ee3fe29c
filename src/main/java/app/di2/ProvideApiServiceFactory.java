/*
 * Dagger factory that builds a WorkTimeStore by handing a WorkScheduler to
 * DomainModule.provideWorkTimeAccessUseCase; get() fetches the scheduler from its provider on
 * every call, and the static provideApiService lets callers reach the module without a factory
 * instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.screens.WorkTimeStore;
import app.worktime.WorkScheduler;
import javax.inject.Provider;

public final class ProvideApiServiceFactory implements Factory<WorkTimeStore> {
    private final DomainModule module;
    private final Provider<WorkScheduler> configProvider;

    public ProvideApiServiceFactory(DomainModule module,
                                     Provider<WorkScheduler> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override public WorkTimeStore get() {
        return provideApiService(module, configProvider.get());
    }

    public static ProvideApiServiceFactory create(DomainModule module, Provider<WorkScheduler> configProvider) {
        return new ProvideApiServiceFactory(module, configProvider);
    }

    public static WorkTimeStore provideApiService(DomainModule module, WorkScheduler workScheduler) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null WorkTimeStore never reaches injection sites.
        return Preconditions.checkNotNullFromProvides(module.provideWorkTimeAccessUseCase(workScheduler));
    }
}
