/*
 * Builds a UserDataSource by passing a UserApi, a SystemInfoUserMapper, a GeoSettingsMapper, a
 * PermissionStore and AppPreferences to the module's provideUsersRepository. Each get() resolves
 * the five providers in that order and hands their values to the static provideMapper, which
 * null-checks the result. The UserApi consumed here is the type FilterFactory produces.
 */
package app.di2;

import app.prefs.AppPreferences;
import app.prefs.PermissionStore;
import app.tasks.UserApi;
import app.tasks.UserDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mapper.GeoSettingsMapper;
import mapper.SystemInfoUserMapper;
import javax.inject.Provider;

public final class MapperFactory implements Factory<UserDataSource> {
    private final RepositoryModule module;
    private final Provider<UserApi> userApiProvider;
    private final Provider<SystemInfoUserMapper> systemInfoUserMapperProvider;
    private final Provider<GeoSettingsMapper> geoSettingsMapperProvider;
    private final Provider<PermissionStore> permissionStoreProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public MapperFactory(RepositoryModule repositoryModule, Provider<UserApi> userApiProvider, Provider<SystemInfoUserMapper> systemInfoUserMapperProvider, Provider<GeoSettingsMapper> geoSettingsMapperProvider, Provider<PermissionStore> permissionStoreProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = repositoryModule;
        this.userApiProvider = userApiProvider;
        this.systemInfoUserMapperProvider = systemInfoUserMapperProvider;
        this.geoSettingsMapperProvider = geoSettingsMapperProvider;
        this.permissionStoreProvider = permissionStoreProvider;
        this.appPreferencesProvider = appPreferencesProvider;


    }

    public static MapperFactory create(RepositoryModule repositoryModule, Provider<UserApi> userApiProvider, Provider<SystemInfoUserMapper> systemInfoUserMapperProvider, Provider<GeoSettingsMapper> geoSettingsMapperProvider, Provider<PermissionStore> permissionStoreProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new MapperFactory(repositoryModule, userApiProvider, systemInfoUserMapperProvider, geoSettingsMapperProvider, permissionStoreProvider, appPreferencesProvider);
    }

    /**
     * Parameter names do not match their types: repository is the SystemInfoUserMapper and mapper
     * is the AppPreferences. Because all five types are distinct, the types are what fix the order
     * against provideUsersRepository.
     */
    public static UserDataSource provideMapper(RepositoryModule module, UserApi userDataSource, SystemInfoUserMapper repository, GeoSettingsMapper settingsRepository, PermissionStore preferences, AppPreferences mapper) {
        UserDataSource instance = module.provideUsersRepository(userDataSource, repository, settingsRepository, preferences, mapper);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public UserDataSource get() {
        // No result is cached, so every call resolves all five providers and asks the module
        // again.
        return provideMapper(module, userApiProvider.get(), systemInfoUserMapperProvider.get(), geoSettingsMapperProvider.get(), permissionStoreProvider.get(), appPreferencesProvider.get());
    }
}
