package app.constants

import aldalia.com.aldalia.data.model.entities.remote.invoice.Order
import app.orderposition.OrderDetailsFragment
import navigation.Screen

/**
 * Opens the details of an order picked in the order list.
 */
class OrderDetailsCommand(
    private val order: Order,
) : Screen() {

    override fun createFragment(): OrderDetailsFragment = OrderDetailsFragment.newInstance(order)
}
