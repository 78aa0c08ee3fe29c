package app.photo

import app.di.presenter.PhotoFormFactory
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent
import photo.PhotoPickerFragment

/**
 * The photo picker's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [PhotoViewerModule::class, CommonUseCaseModule::class])
interface PhotoViewerComponent {
    fun inject(fragment: PhotoPickerFragment)
}

/** The bindings: the tree's app.di.presenter.PhotoFormFactory. */
typealias PhotoViewerModule = PhotoFormFactory
