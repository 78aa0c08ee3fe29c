/*
 * Builds and submits an order from an OrderDraft and offers date and price helpers for the
 * ordering screens. createOrder maps the draft items to order positions, fills the request from
 * preferences and the draft's payment details, and sends it on the io scheduler with results on
 * the main thread.
 */
package invoice.usecase

import extensions.withUtcTimeZone
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import mapper.OrderPositionMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ordering.CatalogWrapper
import app.payment.invoice.OrderDraft
import app.prefs.AppPreferences
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateOrderUseCase constructor(
    private val invoicesRepository: InvoicesRepository,
    private val orderPositionMapper: OrderPositionMapper,
    private val prefs: AppPreferences
) {

    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Order and delivery dates go to the server in this pattern through withUtcTimeZone, unlike
     * dateFormat, which stays in the device zone.
     */
    private val dateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).withUtcTimeZone()

    fun createOrder(createOrderItem: OrderDraft): Maybe<CreateCatalogResponse> {
        val orderPositions = orderPositionMapper.transformAll(createOrderItem.items)

        // A null companyId leaves senderId null rather than the text "null", because of the safe
        // call.
        return invoicesRepository.createOrder(
            CreateOrderRequest(
                tenant = prefs.domainNameShort,
                sender = createOrderItem.paymentDetails.company,
                senderId = createOrderItem.paymentDetails.companyId?.toString(),
                orderDate = dateTimeFormat.format(createOrderItem.orderDate),
                deliveryDate = dateTimeFormat.format(createOrderItem.deliveryDate),
                deliveryAdditionalPayment = createOrderItem.paymentDetails.electronicInvoice,
                billingInfoId = createOrderItem.paymentDetails.paymentMethod,
                orderPositions = orderPositions
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun toDate(year: Int, month: Int, day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar months are zero-based, so month 0 sets January; the time of day stays at the
        // current clock.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar.time
    }

    fun calculateTotal(items: List<CatalogWrapper>): BigDecimal {
        var total = BigDecimal("0.0")

        items.forEach {
            // Each factor is built from its printed text, so a price of 2.5 and a count of 3 add
            // exactly 7.5; an empty list returns 0.0.
            total += BigDecimal(it.catalog.itemInfo.price.toString()).multiply(
                BigDecimal(it.count.toString())
            )
        }

        return total
    }

    fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }
}
