/*
 * Provides two caches as singletons, so every consumer in the component shares one
 * BreadCrumbsInnerFormCache and one TasksLocalCache.
 */
package app.di2

import app.cache.BreadCrumbsInnerFormCache
import app.cache.TasksLocalCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProvidersModule() {
    @Provides
    @Singleton
    fun provideCounterStore() = BreadCrumbsInnerFormCache()

    @Provides
    @Singleton
    fun provideClockStore() = TasksLocalCache()
}
