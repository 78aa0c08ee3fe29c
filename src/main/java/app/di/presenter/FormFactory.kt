/*
 * Dagger module that supplies an unscoped GlideImageLoader, so each injection request builds a new
 * one.
 */
package app.di.presenter

import dagger.Module
import dagger.Provides
import image.GlideImageLoader

@Module
class FormFactory {
    @Provides
    fun createFormModel(): GlideImageLoader {
        return GlideImageLoader()
    }
}
