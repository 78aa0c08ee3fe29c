package app.constants

import app.filter.ReportsFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new ReportsFragment.
 */
object ReportsRoute : FragmentRoute() {

    override fun createFragment(): ReportsFragment = ReportsFragment()
}
