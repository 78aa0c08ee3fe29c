package app.constants

import app.payment.PaymentDetailsFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new PaymentDetailsFragment.
 */
object BlankRoute : FragmentRoute() {

    override fun createFragment(): PaymentDetailsFragment = PaymentDetailsFragment()
}
