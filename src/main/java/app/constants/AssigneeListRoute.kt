/*
 * Singleton route that builds a new AssigneeFragment from the ui package with no arguments.
 */
package app.constants

import app.ui.assignee.AssigneeFragment
import navigation.Screen

object AssigneeListRoute : Screen() {

    override fun createFragment(): AssigneeFragment = AssigneeFragment()
}
