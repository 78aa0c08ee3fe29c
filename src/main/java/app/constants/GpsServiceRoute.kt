/*
 * Singleton route that builds a new GpsServiceFragment without arguments.
 */
package app.constants

import app.presenters.GpsServiceFragment
import navigation.Screen

object GpsServiceRoute : Screen() {

    override fun createFragment(): GpsServiceFragment = GpsServiceFragment()
}
