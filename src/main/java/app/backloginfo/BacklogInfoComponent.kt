package app.backloginfo

import app.backlog3.BacklogInfoFragment
import app.backlog3.BacklogInfoPresenterFactory
import dagger.Subcomponent

/**
 * The backlog info feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BacklogInfoModule::class])
interface BacklogInfoComponent {
    fun inject(fragment: BacklogInfoFragment)
}

/** The bindings the backlog info feature adds to the graph: the screen's presenter factory, holding its router and task. */
typealias BacklogInfoModule = BacklogInfoPresenterFactory
