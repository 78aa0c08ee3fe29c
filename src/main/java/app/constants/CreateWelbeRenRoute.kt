package app.constants

import androidx.fragment.app.Fragment
import app.createtask.asset.CreateWelbeRenFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new CreateWelbeRenFragment.
 */
object CreateWelbeRenRoute : FragmentRoute() {

    override fun createFragment(): Fragment = CreateWelbeRenFragment()
}
