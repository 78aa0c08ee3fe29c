package app.di2;

import app.prefs.PermissionStore;
import checks.Lazies;
import provider.ProviderModule;
import notification2.NotificationTypeRelay;

/**
 * Supplies the PermissionStore, built from a NotificationTypeRelay.
 */
public final class PreferencesFactory implements ProviderModule<PermissionStore> {
    private final DomainModule module;
    private final ProviderModule<NotificationTypeRelay> notificationTypeRelayProvider;

    public PreferencesFactory(DomainModule domainModule, ProviderModule<NotificationTypeRelay> notificationTypeRelayProvider) {
        module = domainModule;
        this.notificationTypeRelayProvider = notificationTypeRelayProvider;
    }

    public static PreferencesFactory create(DomainModule domainModule, ProviderModule<NotificationTypeRelay> notificationTypeRelayProvider) {
        return new PreferencesFactory(domainModule, notificationTypeRelayProvider);
    }

    public static PermissionStore providePreferences(DomainModule instance, NotificationTypeRelay notificationTypeRelay) {
        // The module method is provideUserPermissionPreferences; the relay is its only argument.
        PermissionStore instance1 = instance.provideUserPermissionPreferences(notificationTypeRelay);
        return Lazies.checkNotNull(instance1);
    }

    @Override
    public PermissionStore get() {
        // The relay is resolved again on every call.
        return providePreferences(module, notificationTypeRelayProvider.get());
    }
}
