package app.constants

import app.contacts.TaskListFragment
import navigation.Screen

/**
 * Singleton route to the tasks screen, the root of the task-list flow; each call builds a new
 * TaskListFragment.
 */
object NavigationTarget : Screen() {

    override fun createFragment(): TaskListFragment = TaskListFragment()

    /** The filter screen returns to the tasks screen under this name. */
    val BACK: Screen get() = this
}
