package app.constants

import androidx.fragment.app.Fragment
import app.createtask.asset.CreateWelbeRenFragment
import navigation.Screen

/**
 * Singleton route; each call builds a new CreateWelbeRenFragment.
 */
object CreateWelbeRenRoute : Screen() {

    override fun createFragment(): Fragment = CreateWelbeRenFragment()
}
