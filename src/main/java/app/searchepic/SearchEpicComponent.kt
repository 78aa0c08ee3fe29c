package app.searchepic

import app.taskfilter.TaskFilterModule
import app.tasklist.TaskListModule
import app.usecase.FiltersCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The search epic feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [SearchEpicModule::class, TaskListModule::class, TaskFilterModule::class, FiltersCaseModule::class])
interface SearchEpicComponent

/**
 * The bindings the search epic feature adds to the graph.
 */
@Module
class SearchEpicModule
