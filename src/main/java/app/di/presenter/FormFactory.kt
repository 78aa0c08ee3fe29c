package app.di.presenter

import image.GlideImageLoader

/**
 * Each call returns a new image loader; nothing is shared between calls.
 */
class FormFactory {
    fun createFormModel(): GlideImageLoader {
        return GlideImageLoader()
    }
}
