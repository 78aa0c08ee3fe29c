/*
 * Singleton route that constructs a new ContainerFragment with no arguments.
 */
package app.constants

import app.view.container.ContainerFragment
import navigation.Screen

object PlainRoute : Screen() {

    override fun createFragment(): ContainerFragment = ContainerFragment()
}
