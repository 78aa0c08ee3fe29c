package app.payment

/**
 * Lets the dependency graph fill the fragment's injected fields.
 */
interface PaymentDetailsInjector {
    fun inject(paymentDetailsFragment: PaymentDetailsFragment)
}
