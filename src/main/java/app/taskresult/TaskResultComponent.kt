package app.taskresult

import dagger.Subcomponent
import io.TaskResultFragment
import io.TaskResultPresenterFactory

/**
 * The task result screen's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [TaskResultModule::class])
interface TaskResultComponent {
    fun inject(fragment: TaskResultFragment)
}

/** The bindings: the tree's io.TaskResultPresenterFactory. */
typealias TaskResultModule = TaskResultPresenterFactory
