package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task location feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskLocationModule::class])
interface CreateTaskLocationComponent

/**
 * The bindings the create task location feature adds to the graph. The tree's
 * app.createtask.di.CreateTaskLocationModule takes its place when that feature's classes compile.
 */
@Module
class CreateTaskLocationModule
