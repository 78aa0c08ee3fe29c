package app.constants

import app.searchscreen.SearchFragment
import navigation.FragmentRoute

/**
 * Singleton route to the searchscreen SearchFragment; a new instance per call.
 */
object SearchScreenRoute : FragmentRoute() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
