package app.orderposition

/**
 * Injects the presenter into an order details screen.
 */
interface OrderDetailsComponent {
	fun inject(fragment: OrderDetailsFragment)
}
