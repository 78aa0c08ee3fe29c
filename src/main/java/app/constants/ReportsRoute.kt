/*
 * Singleton route that constructs a new ReportsFragment each time.
 */
package app.constants

import app.filter.ReportsFragment
import navigation.Screen

object ReportsRoute : Screen() {

    override fun createFragment(): ReportsFragment = ReportsFragment()
}
