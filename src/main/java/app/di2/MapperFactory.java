package app.di2;

import app.prefs.AppPreferences;
import app.prefs.PermissionStore;
import app.tasks.UserApi;
import app.tasks.UserDataSource;
import checks.Lazies;
import provider.ProviderModule;
import mapper.GeoSettingsMapper;
import mapper.SystemInfoUserMapper;

/**
 * Supplies the UserDataSource through the module's provideUsersRepository.
 */
public final class MapperFactory implements ProviderModule<UserDataSource> {
    private final RepositoryModule module;
    private final ProviderModule<UserApi> userApiProvider;
    private final ProviderModule<SystemInfoUserMapper> systemInfoUserMapperProvider;
    private final ProviderModule<GeoSettingsMapper> geoSettingsMapperProvider;
    private final ProviderModule<PermissionStore> permissionStoreProvider;
    private final ProviderModule<AppPreferences> appPreferencesProvider;

    public MapperFactory(RepositoryModule repositoryModule, ProviderModule<UserApi> userApiProvider, ProviderModule<SystemInfoUserMapper> systemInfoUserMapperProvider, ProviderModule<GeoSettingsMapper> geoSettingsMapperProvider, ProviderModule<PermissionStore> permissionStoreProvider, ProviderModule<AppPreferences> appPreferencesProvider) {
        this.module = repositoryModule;
        this.userApiProvider = userApiProvider;
        this.systemInfoUserMapperProvider = systemInfoUserMapperProvider;
        this.geoSettingsMapperProvider = geoSettingsMapperProvider;
        this.permissionStoreProvider = permissionStoreProvider;
        this.appPreferencesProvider = appPreferencesProvider;


    }

    public static MapperFactory create(RepositoryModule repositoryModule, ProviderModule<UserApi> userApiProvider, ProviderModule<SystemInfoUserMapper> systemInfoUserMapperProvider, ProviderModule<GeoSettingsMapper> geoSettingsMapperProvider, ProviderModule<PermissionStore> permissionStoreProvider, ProviderModule<AppPreferences> appPreferencesProvider) {
        return new MapperFactory(repositoryModule, userApiProvider, systemInfoUserMapperProvider, geoSettingsMapperProvider, permissionStoreProvider, appPreferencesProvider);
    }

    /**
     * Parameter names differ from their types, so wire by type: user API, system info mapper, geo
     * settings mapper, permission store, app preferences.
     */
    public static UserDataSource provideMapper(RepositoryModule module, UserApi userDataSource, SystemInfoUserMapper repository, GeoSettingsMapper settingsRepository, PermissionStore preferences, AppPreferences mapper) {
        // The argument order must match provideUsersRepository.
        UserDataSource instance = module.provideUsersRepository(userDataSource, repository, settingsRepository, preferences, mapper);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public UserDataSource get() {
        // All five providers are resolved on every get().
        return provideMapper(module, userApiProvider.get(), systemInfoUserMapperProvider.get(), geoSettingsMapperProvider.get(), permissionStoreProvider.get(), appPreferencesProvider.get());
    }
}
