package app.constants

import androidx.fragment.app.Fragment
import app.taskstate.FiltersFragment
import navigation.FragmentRoute
import taskfilter.TaskFilter

/**
 * Route to FiltersFragment seeded with the given task filter; returned as Fragment.
 */
class TaskFilterRoute(
    private val taskFilter: TaskFilter,
) : FragmentRoute() {

    override fun createFragment(): Fragment = FiltersFragment.newInstance(taskFilter)
}
