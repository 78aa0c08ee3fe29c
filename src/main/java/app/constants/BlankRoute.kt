/*
 * Singleton route whose fragment factory returns a new PaymentDetailsFragment with no arguments.
 */
package app.constants

import app.payment.PaymentDetailsFragment
import navigation.Screen

object BlankRoute : Screen() {

    override fun createFragment(): PaymentDetailsFragment = PaymentDetailsFragment()
}
