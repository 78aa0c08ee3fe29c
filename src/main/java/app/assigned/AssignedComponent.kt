package app.assigned

import dagger.Module
import dagger.Subcomponent

/**
 * The assigned feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [AssignedModule::class])
interface AssignedComponent

/**
 * The bindings the assigned feature adds to the graph.
 */
@Module
class AssignedModule
