/*
 * Singleton route to the search2 package's SearchFragment, built without arguments.
 */
package app.constants

import app.search2.SearchFragment
import navigation.Screen

object SearchRoute : Screen() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
