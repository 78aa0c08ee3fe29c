/*
 * Loads orders between two dates and rewrites their timestamps for display. The requested range is
 * widened to the start of the first day and the end of the last, formatted in the server pattern,
 * and the returned orders are extracted and have their start and end dates replaced in place
 * before subscribers on the main thread see them.
 */
package invoice.usecase

import extensions.endOfDay as getEndDate
import extensions.startOfDay as getStartDate
import extensions.withUtcTimeZone
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import app.sync.NetworkStateMerger
import io.reactivex.android.schedulers.AndroidSchedulers
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.Orders
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderListUseCase(
    private val invoicesRepository: InvoicesRepository,
    private val networkUseCase: NetworkStateMerger
) {

    /**
     * The same formatter writes the request range and parses the returned order timestamps, so
     * both sides use one pattern and zone.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .withUtcTimeZone()

    private val dateTimeFormatUI = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    fun getOrderList(dateFrom: Date, dateTo: Date): Maybe<List<Order>> {
        return invoicesRepository.getOrderList(
            dateTimeFormat.format(dateFrom.getStartDate()),
            dateTimeFormat.format(dateTo.getEndDate())
        )
            .map(::extractOrders)
            .doOnSuccess(::formatDatesCallback)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeStatus(): Observable<Int> {
        return networkUseCase.networkChanges
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun extractOrders(it: OrderListResponse): List<Order> {
        return (it.getInvoiceResponse.response as Orders).orders
    }

    private fun formatDatesCallback(list: List<Order>) {
        formatOrderDates(list)
    }

    // Rewrites the server timestamps of each order into the display format
    private fun formatOrderDates(list: List<Order>) {
        list.forEach { order ->
            if (order.startDate.length > 0) {
                val date = dateTimeFormat.parse(order.startDate)!!
                // After this the fields hold display text, which this parser cannot read back, so
                // a list must go through formatting only once.
                order.startDate = dateTimeFormatUI.format(date)
            }

            if (order.endDate.length > 0) {
                val date = dateTimeFormat.parse(order.endDate)!!
                order.endDate = dateTimeFormatUI.format(date)
            }
        }
    }
}
