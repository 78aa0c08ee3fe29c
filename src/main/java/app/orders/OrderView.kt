/*
 * View contract that adds showing a list of orders to TaskView.
 */
package app.orders

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order

interface OrderView : TaskView {
    fun showOrders(items: List<Order>)
}
