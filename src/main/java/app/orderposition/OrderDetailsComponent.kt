package app.orderposition

import dagger.Subcomponent

/**
 * Injects the presenter into an order details screen.
 */
@Subcomponent(modules = [OrderDetailsFactory::class])
interface OrderDetailsComponent {
	fun inject(fragment: OrderDetailsFragment)
}

/**
 * The order details screen's module, as AppComponent names it: OrderDetailsFactory holds the router
 * and provides the presenter.
 */
typealias OrderDetailsModule = OrderDetailsFactory
