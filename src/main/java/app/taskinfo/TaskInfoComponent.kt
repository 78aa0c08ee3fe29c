package app.taskinfo

import dagger.Module
import dagger.Subcomponent

/**
 * The task info feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [TaskInfoModule::class])
interface TaskInfoComponent

/**
 * The bindings the task info feature adds to the graph.
 */
@Module
class TaskInfoModule
