package app.di2;

import app.device.KeyboardController;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the KeyboardController, which the module's provideServiceFactory method builds.
 */
public final class KeyboardControllerFactory implements ProviderModule<KeyboardController> {
    private final AppModule module;

    public KeyboardControllerFactory(AppModule appModule) {
        module = appModule;
    }

    public static KeyboardControllerFactory create(AppModule appModule) {
        return new KeyboardControllerFactory(appModule);
    }

    public static KeyboardController provideKeyboardController(AppModule module) {
        KeyboardController instance = module.provideServiceFactory();
        // Fails straight away if the module returns null.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public KeyboardController get() {
        return provideKeyboardController(module);
    }
}
