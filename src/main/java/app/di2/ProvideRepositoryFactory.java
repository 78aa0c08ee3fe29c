package app.di2;

import app.di.base.ProviderModule;
import app.di.repository.ApiCallHandler;
import app.lazy.Lazies;
import app.prefs.AppPreferences;
import reporting.ReportApi;

/**
 * Supplies a ReportApi made by RepositoryModule.provideLocationRepository. dataProvider yields
 * AppPreferences and analyticsProvider yields the ApiCallHandler.
 */
public final class ProvideRepositoryFactory implements ProviderModule<ReportApi> {
    private final RepositoryModule module;
    private final ProviderModule<AppPreferences> dataProvider;
    private final ProviderModule<ApiCallHandler> analyticsProvider;

    public ProvideRepositoryFactory(RepositoryModule module,
                                     ProviderModule<AppPreferences> dataProvider,
                                     ProviderModule<ApiCallHandler> analyticsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override public ReportApi get() {
        // Both dependencies are fetched anew on every call, preferences first, because Java
        // evaluates arguments left to right. Nothing is cached.
        return provideRepository(module, dataProvider.get(), analyticsProvider.get());
    }

    public static ProvideRepositoryFactory create(RepositoryModule module, ProviderModule<AppPreferences> dataProvider, ProviderModule<ApiCallHandler> analyticsProvider) {
        return new ProvideRepositoryFactory(module, dataProvider, analyticsProvider);
    }

    /**
     * This static form is for callers that already hold both dependencies.
     */
    public static ReportApi provideRepository(RepositoryModule module, AppPreferences appPreferences, ApiCallHandler apiCallHandler) {
        return Lazies.checkNotNull(module.provideLocationRepository(appPreferences, apiCallHandler));
    }
}
