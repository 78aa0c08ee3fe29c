package app.gpsservice

import dagger.Module
import dagger.Subcomponent

/**
 * The gps service feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [GpsServiceModule::class])
interface GpsServiceComponent

/**
 * The bindings the gps service feature adds to the graph.
 */
@Module
class GpsServiceModule
