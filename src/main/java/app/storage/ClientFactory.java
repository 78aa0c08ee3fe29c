/*
 * Supplies StreamUtils by calling the wrapped StorageModule's provideStreamHelperImpl on every
 * get, keeping no instance between calls. checkNotNullFromProvides turns a null result into a
 * NullPointerException, and the static create and provideClient work without holding a factory.
 */
package app.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.StreamUtils;

public final class ClientFactory implements Factory<StreamUtils> {
    private final StorageModule module;

    public ClientFactory(StorageModule module) {
        this.module = module;
    }

    public static ClientFactory create(StorageModule module) {
        return new ClientFactory(module);
    }

    public static StreamUtils provideClient(StorageModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideStreamHelperImpl());
    }

    @Override
    public StreamUtils get() {
        return provideClient(module);
    }
}
