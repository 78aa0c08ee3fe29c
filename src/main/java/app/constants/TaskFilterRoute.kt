/*
 * Opens FiltersFragment with a TaskFilter and returns it typed as the Fragment base class.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.taskstate.FiltersFragment
import navigation.Screen
import app.tasks5.TaskFilter

class TaskFilterRoute(
    private val taskFilter: TaskFilter,
) : Screen() {

    override fun createFragment(): Fragment = FiltersFragment.newInstance(taskFilter)
}
