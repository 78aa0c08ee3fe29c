package app.taskresult

import dagger.Module
import dagger.Subcomponent

/**
 * The task result feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [TaskResultModule::class])
interface TaskResultComponent

/**
 * The bindings the task result feature adds to the graph.
 */
@Module
class TaskResultModule
