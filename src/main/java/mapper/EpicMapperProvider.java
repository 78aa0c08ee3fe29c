/*
 * Dagger factory for EpicMapper: each get pulls an EpicStatusMapper from the held provider and
 * wraps it in a new EpicMapper, so no instance is cached here. The static create does the same
 * from a mapper passed in.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EpicMapperProvider implements Factory {
    private final Provider<EpicStatusMapper> delegate;

    public EpicMapperProvider(Provider<EpicStatusMapper> epicStatusMapperProvider) {
        this.delegate = epicStatusMapperProvider;
    }

    public static EpicMapperProvider of(
            Provider<EpicStatusMapper> epicStatusMapperProvider) {
        return new EpicMapperProvider(epicStatusMapperProvider);
    }

    public static EpicMapper create(EpicStatusMapper epicStatusMapper) {
        return new EpicMapper(epicStatusMapper);
    }

    @Override
    public EpicMapper get() {
        return create(delegate.get());
    }
}
