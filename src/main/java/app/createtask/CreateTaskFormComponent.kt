package app.createtask

import app.createtask.di.CreateTaskFormModule as TreeCreateTaskFormModule
import app.createtask.di.OnStateListener
import app.crm.taskform.CreateTaskFragment
import dagger.Subcomponent

/**
 * The create task form feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it. It is the tree's OnStateListener (the same injection).
 */
@Subcomponent(modules = [CreateTaskFormModule::class])
interface CreateTaskFormComponent : OnStateListener {
    fun inject(fragment: CreateTaskFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskFormModule. */
typealias CreateTaskFormModule = TreeCreateTaskFormModule
