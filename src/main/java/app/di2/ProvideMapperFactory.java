/*
 * Dagger factory that builds a SettingsRepository by passing a UserDataSource, fetched from its
 * provider on every get(), to DomainModule.provideUsersAccessUseCase.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.screens.SettingsRepository;
import app.tasks.UserDataSource;
import javax.inject.Provider;

public final class ProvideMapperFactory implements Factory<SettingsRepository> {
    private final DomainModule module;
    /**
     * Kept unresolved, so no UserDataSource is created until get() is called.
     */
    private final Provider<UserDataSource> sourceProvider;

    public ProvideMapperFactory(DomainModule module,
                                 Provider<UserDataSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override public SettingsRepository get() {
        return provideMapper(module, sourceProvider.get());
    }

    public static ProvideMapperFactory create(DomainModule module, Provider<UserDataSource> sourceProvider) {
        return new ProvideMapperFactory(module, sourceProvider);
    }

    public static SettingsRepository provideMapper(DomainModule module, UserDataSource userDataSource) {
        // checkNotNullFromProvides returns the module's value unchanged when it is non-null and
        // throws NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(module.provideUsersAccessUseCase(userDataSource));
    }

}
