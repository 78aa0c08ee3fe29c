package app.createtask

import app.createtask.di.CreateTaskLocationsModule
import dagger.Subcomponent
import location.LocationFragment

/**
 * The location picker's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskLocationModule::class])
interface CreateTaskLocationComponent {
    fun inject(fragment: LocationFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskLocationsModule. */
typealias CreateTaskLocationModule = CreateTaskLocationsModule
