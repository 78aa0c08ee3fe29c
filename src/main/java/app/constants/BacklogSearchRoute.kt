package app.constants

import app.backlog6.SearchFragment
import navigation.FragmentRoute

/**
 * Singleton route to the backlog6 SearchFragment; a new instance per call.
 */
object BacklogSearchRoute : FragmentRoute() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
