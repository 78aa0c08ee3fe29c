/*
 * Lists what the order-creation presenter may ask of its screen: the item list, the delete icon,
 * order and delivery date pickers and labels, the total price and payment details.
 */
package app.payment.invoice

import app.access.TaskView
import app.ordering.CatalogWrapper
import java.util.Calendar
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails

interface CreateOrderView : TaskView {
    fun showItems(items: List<CatalogWrapper>)
    fun showDeleteButton()
    fun hideDeleteButton()
    fun showOrderDatePicker(year: Int, month: Int, day: Int)
    fun showDeliveryDatePicker(year: Int, month: Int, day: Int, minDate: Calendar)
    fun showOrderDate(date: String)
    fun showDeliveryDate(date: String)
    fun showTotalPrice(totalPrice: String)
    fun showPaymentDetails(paymentDetails: PaymentDetails)
}
