/*
 * Singleton route that creates the backlog package's SearchFragment, which is separate from the
 * other SearchFragment classes routed here.
 */
package app.constants

import app.backlog6.SearchFragment
import navigation.Screen

object BacklogSearchRoute : Screen() {

    override fun createFragment(): SearchFragment = SearchFragment()
}
