package app.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

/**
 * Unscoped: each push registration use case gets a composite of its own.
 */
@Module
class PushModule {

    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()
}
