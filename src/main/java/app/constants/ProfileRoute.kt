package app.constants

import app.presenters.ProfileFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new ProfileFragment.
 */
object ProfileRoute : FragmentRoute() {

    override fun createFragment(): ProfileFragment = ProfileFragment()
}
