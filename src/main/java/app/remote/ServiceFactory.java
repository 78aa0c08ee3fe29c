package app.remote;

import app.di4.DataSourceRepository;

/**
 * Builds a new TaskRemoteRepository on each get from the current DataSourceRepository.
 */
public final class ServiceFactory implements m9.a_2 {

    private final m9.a_2<DataSourceRepository> serviceProvider;

    public ServiceFactory(m9.a_2<DataSourceRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(m9.a_2<DataSourceRepository> serviceProvider) {
        return new ServiceFactory(serviceProvider);
    }

    public static TaskRemoteRepository newService(DataSourceRepository dataSourceRepository) {
        return new TaskRemoteRepository(dataSourceRepository);
    }

    @Override
    public TaskRemoteRepository get() {
        // Every call asks the provider again and returns a fresh instance.
        return newService(serviceProvider.get());
    }
}
