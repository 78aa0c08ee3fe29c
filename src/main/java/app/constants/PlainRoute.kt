package app.constants

import app.view.container.ContainerFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new ContainerFragment.
 */
object PlainRoute : FragmentRoute() {

    override fun createFragment(): ContainerFragment = ContainerFragment()
}
