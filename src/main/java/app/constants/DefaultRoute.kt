package app.constants

import app.taskscreen.TimeSheetFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new TimeSheetFragment.
 */
object DefaultRoute : FragmentRoute() {

    override fun createFragment(): TimeSheetFragment = TimeSheetFragment()
}
