package app.constants

import app.presenters.AboutUsFragment
import navigation.Screen

/**
 * Singleton route the profile screen's chevron sends; each call builds a new AboutUsFragment.
 */
object CrmTabScreen : Screen() {

    override fun createFragment(): AboutUsFragment = AboutUsFragment()
}
