package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task form feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskFormModule::class])
interface CreateTaskFormComponent

/**
 * The bindings the create task form feature adds to the graph. The tree's
 * app.createtask.di.CreateTaskFormModule takes its place when that feature's classes compile.
 */
@Module
class CreateTaskFormModule
