package app.storage;

import app.di.ProviderModule;
import app.media.FileNameGenerator;
import app.util.Lazies;

/**
 * Provider of the FileNameGenerator; it needs nothing beyond the module.
 */
public final class ConfigFactory implements ProviderModule<FileNameGenerator> {
    private final StorageModule module;

    public ConfigFactory(StorageModule module) {
        this.module = module;
    }

    public static ConfigFactory create(StorageModule module) {
        return new ConfigFactory(module);
    }

    /**
     * No per-call inputs, so each get gives whatever provideNameGenerator returns.
     */
    public static FileNameGenerator provideConfig(StorageModule module) {
        return Lazies.lazy(module.provideNameGenerator());
    }

    @Override
    public FileNameGenerator get() {
        return provideConfig(module);
    }
}
