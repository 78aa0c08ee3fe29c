/*
 * Dagger factory for TaskRemoteRepository. get takes a DataSourceRepository from the provider and
 * wraps it in a new TaskRemoteRepository, so each call yields a separate instance. newService does
 * the same construction for callers that already hold a repository.
 */
package app.remote;

import app.di4.DataSourceRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {

    private final Provider<DataSourceRepository> serviceProvider;

    public ServiceFactory(Provider<DataSourceRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(Provider<DataSourceRepository> serviceProvider) {
        return new ServiceFactory(serviceProvider);
    }

    public static TaskRemoteRepository newService(DataSourceRepository dataSourceRepository) {
        return new TaskRemoteRepository(dataSourceRepository);
    }

    @Override
    public TaskRemoteRepository get() {
        return newService(serviceProvider.get());
    }
}
