/*
 * Builds a FileManager by passing a Context, a DirectoryProvider and a FileNameGenerator to the
 * wrapped StorageModule's provideStorage. The three inputs come from providers held by the
 * factory, and get fetches them afresh on each call. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.directory.DirectoryProvider;
import app.media.FileManager;
import app.media.FileNameGenerator;
import dagger.internal.Preconditions;

public final class ComposedServiceFactory implements Factory<FileManager> {
    private final StorageModule module;
    /**
     * These providers are read on each get rather than at construction, so every build uses
     * whatever instances they return at that moment.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DirectoryProvider> clientProvider;
    private final Provider<FileNameGenerator> configProvider;

    public ComposedServiceFactory(StorageModule module, Provider<Context> contextProvider, Provider<DirectoryProvider> clientProvider, Provider<FileNameGenerator> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ComposedServiceFactory create(StorageModule module, Provider<Context> contextProvider, Provider<DirectoryProvider> clientProvider, Provider<FileNameGenerator> configProvider) {
        return new ComposedServiceFactory(module, contextProvider, clientProvider, configProvider);
    }

    public static FileManager provideInstance(StorageModule module, Context context, DirectoryProvider client, FileNameGenerator config) {
        return Preconditions.checkNotNullFromProvides(module.provideStorage(context, client, config));
    }

    @Override
    public FileManager get() {
        // The arguments are fetched in order, context, then directory provider, then name
        // generator, before provideStorage runs; if a provider throws, no FileManager is built.
        return provideInstance(module, contextProvider.get(), clientProvider.get(), configProvider.get());
    }
}
