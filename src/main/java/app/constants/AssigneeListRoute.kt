package app.constants

import app.ui.assignee.AssigneeFragment
import navigation.FragmentRoute

/**
 * Singleton route to the app.ui.assignee AssigneeFragment, not the tasks.assignee one.
 */
object AssigneeListRoute : FragmentRoute() {

    override fun createFragment(): AssigneeFragment = AssigneeFragment()
}
