/*
 * Singleton route to the searchscreen package's SearchFragment, built without arguments.
 */
package app.constants

import app.searchscreen.SearchFragment
import navigation.Screen

object SearchScreenRoute : Screen() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
