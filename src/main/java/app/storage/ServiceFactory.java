/*
 * Turns a StreamUtils into a BitmapLoader by calling the wrapped StorageModule's
 * provideStreamHelper on each get. A null result from the module becomes a NullPointerException
 * through checkNotNullFromProvides.
 */
package app.storage;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import image.BitmapLoader;
import image.StreamUtils;

public final class ServiceFactory implements Factory<BitmapLoader> {
    private final StorageModule module;
    private final Provider<StreamUtils> inputProvider;

    public ServiceFactory(StorageModule module, Provider<StreamUtils> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static ServiceFactory create(StorageModule module, Provider<StreamUtils> inputProvider) {
        return new ServiceFactory(module, inputProvider);
    }

    public static BitmapLoader provideService(StorageModule module, StreamUtils helper) {
        return Preconditions.checkNotNullFromProvides(module.provideStreamHelper(helper));
    }

    @Override
    public BitmapLoader get() {
        // inputProvider.get runs on every call, so whatever StreamUtils it returns at that moment
        // is passed to provideStreamHelper.
        return provideService(module, inputProvider.get());
    }
}
