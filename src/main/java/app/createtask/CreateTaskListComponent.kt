package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task list feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskListModule::class])
interface CreateTaskListComponent

/**
 * The bindings the create task list feature adds to the graph. The tree's
 * app.createtask.di.CreateTaskListModule takes its place when that feature's classes compile.
 */
@Module
class CreateTaskListModule
