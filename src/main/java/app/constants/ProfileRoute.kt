/*
 * Singleton route that constructs a new ProfileFragment each time.
 */
package app.constants

import app.presenters.ProfileFragment
import navigation.Screen

object ProfileRoute : Screen() {

    override fun createFragment(): ProfileFragment = ProfileFragment()
}
