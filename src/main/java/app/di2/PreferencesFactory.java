/*
 * Builds a PermissionStore by giving a NotificationTypeRelay to the domain module's
 * provideUserPermissionPreferences; the relay is read from a provider on every get() call. The
 * static providePreferences carries out the call and the null check, so it can also be used
 * without a factory instance.
 */
package app.di2;

import app.prefs.PermissionStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import notification2.NotificationTypeRelay;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<PermissionStore> {
    private final DomainModule module;
    private final Provider<NotificationTypeRelay> notificationTypeRelayProvider;

    public PreferencesFactory(DomainModule domainModule, Provider<NotificationTypeRelay> notificationTypeRelayProvider) {
        module = domainModule;
        this.notificationTypeRelayProvider = notificationTypeRelayProvider;
    }

    public static PreferencesFactory create(DomainModule domainModule, Provider<NotificationTypeRelay> notificationTypeRelayProvider) {
        return new PreferencesFactory(domainModule, notificationTypeRelayProvider);
    }

    public static PermissionStore providePreferences(DomainModule instance, NotificationTypeRelay notificationTypeRelay) {
        PermissionStore instance1 = instance.provideUserPermissionPreferences(notificationTypeRelay);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public PermissionStore get() {
        // The relay provider is resolved on each call, not once at construction.
        return providePreferences(module, notificationTypeRelayProvider.get());
    }
}
