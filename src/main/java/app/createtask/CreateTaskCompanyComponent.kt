package app.createtask

import app.createtask.di.CreateTaskCompanyModule as TreeCreateTaskCompanyModule
import dagger.Subcomponent
import task.company.CreateTaskCompanyFragment

/**
 * The company picker's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskCompanyModule::class])
interface CreateTaskCompanyComponent {
    fun inject(fragment: CreateTaskCompanyFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskCompanyModule. */
typealias CreateTaskCompanyModule = TreeCreateTaskCompanyModule
