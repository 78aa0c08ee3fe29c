package app.constants

import app.details.MainFlowFragment
import navigation.Screen

/**
 * Singleton route to the logged-in main flow; each call builds a new MainFlowFragment.
 */
object HomeRoute : Screen() {

    override fun createFragment(): MainFlowFragment = MainFlowFragment()
}
