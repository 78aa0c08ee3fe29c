package app.payment.invoice

import app.ordering.CatalogWrapper
import java.util.Date
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails

/**
 * Both dates start as the moment of creation, and payment details start as an empty
 * PaymentDetails.
 */
class OrderDraft {
    private val items = mutableListOf<CatalogWrapper>()
    private var orderDate = Date()
    private var deliveryDate = Date()
    private var paymentDetails = PaymentDetails()

    /**
     * Clears before adding, so passing the draft's own list would leave it empty.
     */
    fun setItems(items: List<CatalogWrapper>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun getDeliveryDate(): Date {
        return deliveryDate
    }

    /**
     * Returns the live list and not a copy, so the presenter's removeAll changes the draft itself.
     */
    fun getItems(): MutableList<CatalogWrapper> {
        return items
    }

    fun getOrderDate(): Date {
        return orderDate
    }

    fun setOrderDate(date: Date) {
        orderDate = date
    }

    fun setDeliveryDate(date: Date) {
        deliveryDate = date
    }

    fun getPaymentDetails(): PaymentDetails {
        return paymentDetails
    }
}
