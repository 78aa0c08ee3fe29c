package app.epicdescription

import dagger.Module
import dagger.Subcomponent

/**
 * The epic description feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [EpicDescriptionModule::class])
interface EpicDescriptionComponent

/**
 * The bindings the epic description feature adds to the graph.
 */
@Module
class EpicDescriptionModule
