package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.navigation.screens.SettingsRepository;
import app.tasks.UserDataSource;

/**
 * Supplies a SettingsRepository made by DomainModule.provideUsersAccessUseCase from a
 * UserDataSource.
 */
public final class ProvideMapperFactory implements ProviderModule<SettingsRepository> {
    private final DomainModule module;
    private final ProviderModule<UserDataSource> sourceProvider;

    public ProvideMapperFactory(DomainModule module,
                                 ProviderModule<UserDataSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override public SettingsRepository get() {
        // The UserDataSource is fetched and the module called on every get().
        return provideMapper(module, sourceProvider.get());
    }

    public static ProvideMapperFactory create(DomainModule module, ProviderModule<UserDataSource> sourceProvider) {
        return new ProvideMapperFactory(module, sourceProvider);
    }

    /**
     * This static form is for callers that already hold a UserDataSource.
     */
    public static SettingsRepository provideMapper(DomainModule module, UserDataSource userDataSource) {
        return Lazies.checkNotNull(module.provideUsersAccessUseCase(userDataSource));
    }

}
