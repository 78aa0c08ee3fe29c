/*
 * Holds the mutable state of one order in progress: items, dates that both start at creation time,
 * and payment details. The explicit getters and setters would clash on the JVM with the property
 * accessors of the same names, so @JvmName gives them distinct names. getItems returns the live
 * list, not a copy.
 */
package app.payment.invoice

import app.ordering.CatalogWrapper
import java.util.Date
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails

class OrderDraft {
    val items = mutableListOf<CatalogWrapper>()
    var orderDate = Date()
    var deliveryDate = Date()
    var paymentDetails = PaymentDetails()

    fun setItems(items: List<CatalogWrapper>) {
        // Clears first, so the draft ends up with exactly the given items.
        this.items.clear()
        this.items.addAll(items)
    }

    @JvmName("deliveryDateOf")
    fun getDeliveryDate(): Date {
        return deliveryDate
    }

    @JvmName("itemsOf")
    fun getItems(): MutableList<CatalogWrapper> {
        return items
    }

    @JvmName("orderDateOf")
    fun getOrderDate(): Date {
        return orderDate
    }

    @JvmName("orderDateTo")
    fun setOrderDate(date: Date) {
        orderDate = date
    }

    @JvmName("deliveryDateTo")
    fun setDeliveryDate(date: Date) {
        deliveryDate = date
    }

    @JvmName("paymentDetailsOf")
    fun getPaymentDetails(): PaymentDetails {
        return paymentDetails
    }
}
