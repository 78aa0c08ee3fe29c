package app.constants

import app.crm2.CrmFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new CrmFragment.
 */
object CrmRoute : FragmentRoute() {

    override fun createFragment(): CrmFragment = CrmFragment()
}
