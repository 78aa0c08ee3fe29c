package app.canceltaskitems

import app.canceltask.CancelTaskFragment
import app.di5.TaskDependencyProvider
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent

/**
 * The cancel-task screen's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [CancelTaskItemsListModule::class, CommonUseCaseModule::class])
interface CancelTaskItemsListComponent {

    fun inject(fragment: CancelTaskFragment)
}

/** The bindings: the tree's app.di5.TaskDependencyProvider (the cancel presenter and its interactor). */
typealias CancelTaskItemsListModule = TaskDependencyProvider
