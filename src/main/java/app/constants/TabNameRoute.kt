/*
 * Opens TaskFlowFragment for the given tab name and exposes it as a plain Fragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.presenters.TaskFlowFragment
import navigation.Screen

class TabNameRoute(
    private val tabName: String,
) : Screen() {

    override fun createFragment(): Fragment = TaskFlowFragment.newInstance(tabName)
}
