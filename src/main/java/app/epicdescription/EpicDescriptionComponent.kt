package app.epicdescription

import app.velrora.EpicDescriptionFragment
import app.velrora.EpicDescriptionPresenterFactory
import dagger.Subcomponent

/**
 * The epic description feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EpicDescriptionModule::class])
interface EpicDescriptionComponent {
    fun inject(fragment: EpicDescriptionFragment)
}

/** The bindings the epic description feature adds to the graph: the screen's presenter factory, holding its router. */
typealias EpicDescriptionModule = EpicDescriptionPresenterFactory
