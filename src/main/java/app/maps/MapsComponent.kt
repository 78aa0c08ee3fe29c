package app.maps

import dagger.Module
import dagger.Subcomponent

/**
 * The maps feature's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [MapsModule::class])
interface MapsComponent

/**
 * The bindings the maps feature adds to the graph.
 */
@Module
class MapsModule
