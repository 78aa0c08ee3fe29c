package app.constants

import app.payment.invoice.CreateOrderFragment
import navigation.Screen

/**
 * Class, not object, so each route instance is distinct; takes no arguments.
 */
class CreateOrderRoute : Screen() {

    override fun createFragment(): CreateOrderFragment = CreateOrderFragment.newInstance()
}
