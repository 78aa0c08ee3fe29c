/*
 * Singleton route that asks AssigneeSearchFragment's factory for a new, argument-free instance.
 */
package app.constants

import assignee.AssigneeSearchFragment
import navigation.Screen

object AssigneeSearchRoute : Screen() {

    override fun createFragment(): AssigneeSearchFragment = AssigneeSearchFragment.newInstance()
}
