package app.tasksearch

import app.di3.PresenterFactory
import app.search2.SearchFragment
import app.taskfilter.TaskFilterModule
import app.tasklist.TaskListModule
import app.usecase.FiltersCaseModule
import dagger.Subcomponent

/**
 * The task search feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [TaskSearchModule::class, TaskListModule::class, TaskFilterModule::class, FiltersCaseModule::class])
interface TaskSearchComponent {
    fun inject(fragment: SearchFragment)
}

/** The bindings the task search feature adds to the graph: the search's presenter factory, holding its router. */
typealias TaskSearchModule = PresenterFactory
