package app.constants

import androidx.fragment.app.Fragment
import app.crm.detail.CreateTaskContactFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new CreateTaskContactFragment.
 */
object CreateTaskContactRoute : FragmentRoute() {

    override fun createFragment(): Fragment = CreateTaskContactFragment()

}
