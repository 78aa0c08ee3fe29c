package app.constants

import app.progressscreen.InvoicesFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new InvoicesFragment.
 */
object InvoicesRoute : FragmentRoute() {

    override fun createFragment(): InvoicesFragment = InvoicesFragment()
}
