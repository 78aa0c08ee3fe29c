package app.finishwork

import dagger.Module
import dagger.Subcomponent

/**
 * The finish work feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [FinishWorkModule::class])
interface FinishWorkComponent

/**
 * The bindings the finish work feature adds to the graph.
 */
@Module
class FinishWorkModule
