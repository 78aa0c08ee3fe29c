package app.storage;

import android.content.Context;

import app.di.ProviderModule;
import app.directory.DirectoryProvider;
import app.util.Lazies;

/**
 * Provider of the DirectoryProvider, built by the module from the Context given by
 * contextProvider.
 */
public final class ContextServiceFactory implements ProviderModule<DirectoryProvider> {
    private final StorageModule module;
    private final ProviderModule<Context> contextProvider;

    public ContextServiceFactory(StorageModule module, ProviderModule<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(StorageModule module, ProviderModule<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    /**
     * Each call asks the module afresh; whether the result is shared depends on the module.
     */
    public static DirectoryProvider provideFromContext(StorageModule module, Context context) {
        return Lazies.lazy(module.provideDirectoryProvider(context));
    }

    @Override
    public DirectoryProvider get() {
        return provideFromContext(module, contextProvider.get());
    }
}
