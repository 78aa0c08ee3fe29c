package app.gpsservice

import app.gps.GpsModule
import app.presenters.GpsServiceFragment
import dagger.Subcomponent

/**
 * The gps service feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [GpsServiceModule::class])
interface GpsServiceComponent {
    fun inject(fragment: GpsServiceFragment)
}

/** The bindings: the tree's app.gps.GpsModule, built on the screen's router. */
typealias GpsServiceModule = GpsModule
