package app.photo

import app.di.presenter.PhotoPresenterFactory
import app.photo.PhotoFragment
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent

/**
 * The photo field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [PhotoModule::class, CommonUseCaseModule::class])
interface PhotoComponent {
    fun inject(fragment: PhotoFragment)
}

/** The bindings: the tree's app.di.presenter.PhotoPresenterFactory. */
typealias PhotoModule = PhotoPresenterFactory
