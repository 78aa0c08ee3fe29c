/*
 * Dagger factory that builds a ReportApi through RepositoryModule.provideLocationRepository from
 * AppPreferences and an ApiCallHandler, both fetched from their providers on each get().
 */
package app.di2;

import dagger.internal.Factory;
import app.di.repository.ApiCallHandler;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import reporting.ReportApi;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<ReportApi> {
    private final RepositoryModule module;
    /**
     * dataProvider yields the AppPreferences and analyticsProvider the ApiCallHandler; both stay
     * unresolved until get().
     */
    private final Provider<AppPreferences> dataProvider;
    private final Provider<ApiCallHandler> analyticsProvider;

    public ProvideRepositoryFactory(RepositoryModule module,
                                     Provider<AppPreferences> dataProvider,
                                     Provider<ApiCallHandler> analyticsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override public ReportApi get() {
        // The preferences are resolved before the call handler.
        return provideRepository(module, dataProvider.get(), analyticsProvider.get());
    }

    public static ProvideRepositoryFactory create(RepositoryModule module, Provider<AppPreferences> dataProvider, Provider<ApiCallHandler> analyticsProvider) {
        return new ProvideRepositoryFactory(module, dataProvider, analyticsProvider);
    }

    public static ReportApi provideRepository(RepositoryModule module, AppPreferences appPreferences, ApiCallHandler apiCallHandler) {
        // Preferences go first and the call handler second, as the module method takes them; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLocationRepository(appPreferences, apiCallHandler));
    }
}
