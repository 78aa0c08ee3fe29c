package app.storage;

import android.content.Context;

import app.di.ProviderModule;
import app.directory.DirectoryProvider;
import app.media.FileManager;
import app.media.FileNameGenerator;
import app.util.Lazies;

/**
 * Provider of the FileManager, needing a Context, a DirectoryProvider and a FileNameGenerator.
 */
public final class ComposedServiceFactory implements ProviderModule<FileManager> {
    private final StorageModule module;
    private final ProviderModule<Context> contextProvider;
    private final ProviderModule<DirectoryProvider> clientProvider;
    private final ProviderModule<FileNameGenerator> configProvider;

    public ComposedServiceFactory(StorageModule module, ProviderModule<Context> contextProvider, ProviderModule<DirectoryProvider> clientProvider, ProviderModule<FileNameGenerator> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ComposedServiceFactory create(StorageModule module, ProviderModule<Context> contextProvider, ProviderModule<DirectoryProvider> clientProvider, ProviderModule<FileNameGenerator> configProvider) {
        return new ComposedServiceFactory(module, contextProvider, clientProvider, configProvider);
    }

    /**
     * The three arguments are passed to provideStorage in the order context, client, config.
     */
    public static FileManager provideInstance(StorageModule module, Context context, DirectoryProvider client, FileNameGenerator config) {
        return Lazies.lazy(module.provideStorage(context, client, config));
    }

    @Override
    public FileManager get() {
        // Every get pulls all three dependencies from their providers again before building the
        // FileManager.
        return provideInstance(module, contextProvider.get(), clientProvider.get(), configProvider.get());
    }
}
