package mapper;

/**
 * Wraps a provider of the status mapper and builds a fresh EpicMapper on each get().
 */
public final class EpicMapperProvider implements m9.a_2 {
    private final m9.a_2<EpicStatusMapper> delegate;

    public EpicMapperProvider(m9.a_2<EpicStatusMapper> epicStatusMapperProvider) {
        this.delegate = epicStatusMapperProvider;
    }

    public static EpicMapperProvider of(
            m9.a_2<EpicStatusMapper> epicStatusMapperProvider) {
        return new EpicMapperProvider(epicStatusMapperProvider);
    }

    public static EpicMapper create(EpicStatusMapper epicStatusMapper) {
        return new EpicMapper(epicStatusMapper);
    }

    @Override
    public EpicMapper get() {
        // The delegate is asked for its value on every call, never stored.
        return create(delegate.get());
    }
}
