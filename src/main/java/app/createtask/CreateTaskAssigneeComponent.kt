package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create task assignee feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskAssigneeModule::class])
interface CreateTaskAssigneeComponent

/**
 * The bindings the create task assignee feature adds to the graph. The tree's
 * app.createtask.di.CreateTaskAssigneeModule takes its place when that feature's classes compile.
 */
@Module
class CreateTaskAssigneeModule
