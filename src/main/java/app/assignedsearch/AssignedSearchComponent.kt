package app.assignedsearch

import app.assignee.SearchAssigneeFactory
import app.assignee.SearchAssigneeInjector
import dagger.Subcomponent

/**
 * The assigned search feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it. It injects app.assignee.SearchAssigneeFragment (SearchAssigneeInjector).
 */
@Subcomponent(modules = [AssignedSearchModule::class])
interface AssignedSearchComponent : SearchAssigneeInjector

/**
 * The bindings the assigned search feature adds to the graph: app.assignee.SearchAssigneeFactory,
 * which holds the router.
 */
typealias AssignedSearchModule = SearchAssigneeFactory
