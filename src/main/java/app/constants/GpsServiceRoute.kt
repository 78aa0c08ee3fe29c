package app.constants

import app.presenters.GpsServiceFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new GpsServiceFragment.
 */
object GpsServiceRoute : FragmentRoute() {

    override fun createFragment(): GpsServiceFragment = GpsServiceFragment()
}
