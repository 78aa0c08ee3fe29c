/*
 * Builds a FileNameGenerator on each get by calling the wrapped StorageModule's
 * provideNameGenerator through provideConfig. A null result becomes a NullPointerException, and
 * the static create and provideConfig work without an instance.
 */
package app.storage;

import dagger.internal.Factory;
import app.media.FileNameGenerator;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<FileNameGenerator> {
    private final StorageModule module;

    public ConfigFactory(StorageModule module) {
        this.module = module;
    }

    public static ConfigFactory create(StorageModule module) {
        return new ConfigFactory(module);
    }

    public static FileNameGenerator provideConfig(StorageModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNameGenerator());
    }

    @Override
    public FileNameGenerator get() {
        return provideConfig(module);
    }
}
