package app.constants

import app.payment.invoice.CreateOrderFragment
import navigation.FragmentRoute

/**
 * Class, not object, so each route instance is distinct; takes no arguments.
 */
class CreateOrderRoute : FragmentRoute() {

    override fun createFragment(): CreateOrderFragment = CreateOrderFragment.newInstance()
}
