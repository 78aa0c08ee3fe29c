package app.backlogdate

import app.dialogs.BacklogDateFragment
import app.dialogs.BacklogPresenterFactory
import dagger.Subcomponent

/**
 * The backlog date feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BacklogDateModule::class])
interface BacklogDateComponent {
    fun inject(fragment: BacklogDateFragment)
}

/** The bindings the backlog date feature adds to the graph: the screen's presenter factory, holding its router. */
typealias BacklogDateModule = BacklogPresenterFactory
