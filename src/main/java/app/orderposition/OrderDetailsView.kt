/*
 * Declares the one callback, besides TaskView's, that receives loaded positions.
 */
package app.orderposition

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition

interface OrderDetailsView : TaskView {

	fun showPositions(items: List<OrderPosition>)

}
