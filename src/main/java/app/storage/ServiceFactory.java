package app.storage;

import app.di.ProviderModule;
import app.util.Lazies;
import image.BitmapLoader;
import image.StreamUtils;

/**
 * Provider of the BitmapLoader, built from the module and a StreamUtils that is fetched again on
 * every get.
 */
public final class ServiceFactory implements ProviderModule<BitmapLoader> {
    private final StorageModule module;
    private final ProviderModule<StreamUtils> inputProvider;

    public ServiceFactory(StorageModule module, ProviderModule<StreamUtils> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static ServiceFactory create(StorageModule module, ProviderModule<StreamUtils> inputProvider) {
        return new ServiceFactory(module, inputProvider);
    }

    /**
     * Static so the value can be produced without a factory instance; the result goes through
     * Lazies.lazy.
     */
    public static BitmapLoader provideService(StorageModule module, StreamUtils helper) {
        return Lazies.lazy(module.provideStreamHelper(helper));
    }

    @Override
    public BitmapLoader get() {
        return provideService(module, inputProvider.get());
    }
}
