package app.singleassignee

import dagger.Module
import dagger.Subcomponent

/**
 * The single assignee feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [SingleAssigneeModule::class])
interface SingleAssigneeComponent

/**
 * The bindings the single assignee feature adds to the graph.
 */
@Module
class SingleAssigneeModule
