package app.createtask

import app.createtask.di.CreateTaskAttributesModule
import app.task.description.TaskDescriptionFragment
import dagger.Subcomponent

/**
 * The task attributes screen's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskDescriptionModule::class])
interface CreateTaskDescriptionComponent {
    fun inject(fragment: TaskDescriptionFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskAttributesModule. */
typealias CreateTaskDescriptionModule = CreateTaskAttributesModule
