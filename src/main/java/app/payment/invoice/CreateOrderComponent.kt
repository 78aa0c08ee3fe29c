/*
 * Sets up the Dagger subcomponent for creating an order. It is scoped by CreateOrderScope and
 * configured by CreateOrderModule. It injects the order fragment and builds child injectors for
 * payment details and catalog selection from the supplied factories.
 */
package app.payment.invoice

import app.ordering.CatalogSelectionListener
import app.ordering.OrderingCatalogPresenterFactory
import app.payment.PaymentDetailsFactory
import app.payment.PaymentDetailsInjector
import dagger.Subcomponent

@CreateOrderScope
@Subcomponent(modules = [CreateOrderModule::class])
interface CreateOrderComponent {
    fun providePaymentDetails(paymentDetailsModule: PaymentDetailsFactory): PaymentDetailsInjector
    fun provideOrderingCatalog(orderingCatalogModule: OrderingCatalogPresenterFactory): CatalogSelectionListener
    fun inject(fragment: CreateOrderFragment)
}
