/*
 * Supplies a KeyboardController by calling the app module's provideServiceFactory and
 * null-checking the result. get() forwards the held module to the static
 * provideKeyboardController.
 */
package app.di2;

import app.device.KeyboardController;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class KeyboardControllerFactory implements Factory<KeyboardController> {
    private final AppModule module;

    public KeyboardControllerFactory(AppModule appModule) {
        module = appModule;
    }

    public static KeyboardControllerFactory create(AppModule appModule) {
        return new KeyboardControllerFactory(appModule);
    }

    public static KeyboardController provideKeyboardController(AppModule module) {
        KeyboardController instance = module.provideServiceFactory();
        // A null controller from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public KeyboardController get() {
        return provideKeyboardController(module);
    }
}
