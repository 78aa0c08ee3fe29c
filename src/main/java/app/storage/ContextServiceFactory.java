/*
 * Builds a DirectoryProvider from a Context by calling the wrapped StorageModule's
 * provideDirectoryProvider on each get. checkNotNullFromProvides throws NullPointerException when
 * the module returns null.
 */
package app.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.directory.DirectoryProvider;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<DirectoryProvider> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    public static DirectoryProvider provideFromContext(StorageModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDirectoryProvider(context));
    }

    @Override
    public DirectoryProvider get() {
        // The Context is fetched from its provider on every call, not captured at construction, so
        // each DirectoryProvider is built from the Context that provider returns at that moment.
        return provideFromContext(module, contextProvider.get());
    }
}
