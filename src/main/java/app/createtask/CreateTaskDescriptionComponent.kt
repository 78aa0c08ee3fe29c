package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task description feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskDescriptionModule::class])
interface CreateTaskDescriptionComponent

/**
 * The bindings the create task description feature adds to the graph.
 */
@Module
class CreateTaskDescriptionModule
