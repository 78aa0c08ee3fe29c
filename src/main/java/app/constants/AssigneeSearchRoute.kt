package app.constants

import assignee.AssigneeSearchFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new AssigneeSearchFragment via newInstance.
 */
object AssigneeSearchRoute : FragmentRoute() {

    override fun createFragment(): AssigneeSearchFragment = AssigneeSearchFragment.newInstance()
}
