package app.constants

import app.search2.SearchFragment
import navigation.FragmentRoute

/**
 * Singleton route to the search2 SearchFragment; a new instance per call.
 */
object SearchRoute : FragmentRoute() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
