/*
 * Dagger subcomponent over PaymentDetailsFactory that injects PaymentDetailsFragment's presenter.
 */
package app.payment

import dagger.Subcomponent

@Subcomponent(modules = [PaymentDetailsFactory::class])
interface PaymentDetailsInjector {
    fun inject(paymentDetailsFragment: PaymentDetailsFragment)
}
