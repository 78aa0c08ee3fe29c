package app.constants

import app.settings.FinishWorkFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new FinishWorkFragment via newInstance.
 */
object FinishWorkRoute : FragmentRoute() {

    override fun createFragment(): FinishWorkFragment = FinishWorkFragment.newInstance()
}
