package app.basetaskflow

import app.binding.TaskContainerFragment
import dagger.Module
import dagger.Subcomponent

/**
 * The base task flow feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BaseTaskFlowModule::class])
interface BaseTaskFlowComponent {

    fun inject(fragment: TaskContainerFragment)
}

/**
 * The bindings the base task flow feature adds to the graph.
 */
@Module
class BaseTaskFlowModule
