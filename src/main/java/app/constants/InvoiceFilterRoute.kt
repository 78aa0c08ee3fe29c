package app.constants

import app.datefilter.InvoiceFilterFragment
import navigation.FragmentRoute

/**
 * Class, not object, so each route instance is distinct; takes no arguments.
 */
class InvoiceFilterRoute : FragmentRoute() {

    override fun createFragment(): InvoiceFilterFragment = InvoiceFilterFragment.newInstance()
}
