/*
 * Builds an AuthSessionManager through the auth network module's provideAuthHolder, which takes
 * eight inputs: an AuthApi, two AppPreferences, two distinct dispatcher types, the database, a
 * FileManager and a PermissionStore. Each get() resolves all eight providers and passes them
 * through the static provideManager, which null-checks the result. Two inputs share the
 * AppPreferences type, so their relative position is the one thing the compiler cannot verify.
 */
package app.di2;

import app.api.AuthApi;
import app.details.EventDispatcher;
import app.details.EventDispatcher2;
import app.media.FileManager;
import app.network2.AuthSessionManager;
import app.prefs.AppPreferences;
import app.prefs.PermissionStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<AuthSessionManager> {
    private final AuthNetworkModule module;
    private final Provider<AuthApi> authApiProvider;
    /**
     * First of the two AppPreferences providers; its value goes to the module as currentUserStore,
     * the second argument.
     */
    private final Provider<AppPreferences> currentUserStoreProvider;
    private final Provider<EventDispatcher2> notifierProvider;
    private final Provider<EventDispatcher> eventDispatcherProvider;
    private final Provider<AppRoomDataBase> databaseProvider;
    /**
     * Second AppPreferences provider; its value goes in as authPrefs in the sixth position.
     * Swapping it with currentUserStoreProvider would still compile and would silently exchange
     * the two instances.
     */
    private final Provider<AppPreferences> authPrefsProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<PermissionStore> permissionStoreProvider;

    /**
     * appPreferencesProvider becomes currentUserStoreProvider and appPreferencesProvider1 becomes
     * authPrefsProvider; keep that mapping when editing.
     */
    public ManagerFactory(AuthNetworkModule authNetworkModule, Provider<AuthApi> authApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<EventDispatcher2> notifierProvider, Provider<EventDispatcher> eventDispatcherProvider, Provider<AppRoomDataBase> dbProvider, Provider<AppPreferences> appPreferencesProvider1, Provider<FileManager> fileManagerProvider, Provider<PermissionStore> preferencesProvider) {
        module = authNetworkModule;
        this.authApiProvider = authApiProvider;
        currentUserStoreProvider = appPreferencesProvider;
        this.notifierProvider = notifierProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        databaseProvider = dbProvider;
        authPrefsProvider = appPreferencesProvider1;
        this.fileManagerProvider = fileManagerProvider;
        permissionStoreProvider = preferencesProvider;


    }

    public static ManagerFactory create(AuthNetworkModule authNetworkModule, Provider<AuthApi> authApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<EventDispatcher2> notifierProvider, Provider<EventDispatcher> eventDispatcherProvider, Provider<AppRoomDataBase> dbProvider, Provider<AppPreferences> appPreferencesProvider1, Provider<FileManager> fileManagerProvider, Provider<PermissionStore> preferencesProvider) {
        return new ManagerFactory(authNetworkModule, authApiProvider, appPreferencesProvider, notifierProvider, eventDispatcherProvider, dbProvider, appPreferencesProvider1, fileManagerProvider, preferencesProvider);
    }

    /**
     * The FileManager parameter is named takePicturePrefs; it is forwarded unchanged in the
     * seventh position.
     */
    public static AuthSessionManager provideManager(AuthNetworkModule module, AuthApi authApi, AppPreferences currentUserStore, EventDispatcher2 notifier, EventDispatcher eventDispatcher, AppRoomDataBase dbManager, AppPreferences authPrefs, FileManager takePicturePrefs, PermissionStore userPermissionPreferences) {
        AuthSessionManager instance = module.provideAuthHolder(authApi, currentUserStore, notifier, eventDispatcher, dbManager, authPrefs, takePicturePrefs, userPermissionPreferences);
        // Throws NullPointerException if provideAuthHolder returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public AuthSessionManager get() {
        // Providers are read in declaration order, so the AppPreferences value for
        // currentUserStore is fetched before the one for authPrefs.
        return provideManager(module, authApiProvider.get(), currentUserStoreProvider.get(), notifierProvider.get(), eventDispatcherProvider.get(), databaseProvider.get(), authPrefsProvider.get(), fileManagerProvider.get(), permissionStoreProvider.get());
    }
}
