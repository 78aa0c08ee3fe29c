/*
 * Loads one account order by account and order id, doing the request on the io scheduler and
 * delivering the unwrapped order on the Android main thread.
 */
package invoice.usecase

import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.AccountOrder
import aldalia.com.aldalia.data.model.entities.remote.invoice.AccountOrders
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse

class AccountOrderUseCase(private val invoicesRepository: InvoicesRepository) {

    fun getAccountOrder(accountId: Int, orderId: Int): Maybe<AccountOrder> {
        return invoicesRepository.getOrderInfo(accountId, orderId)
            .map(::extractAccountOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun extractAccountOrder(it: OrderInfoResponse): AccountOrder {
        // A response holding another type fails the cast, and an empty accountOrder list makes
        // first() throw; subscribers receive either one as an error.
        return (it.getInvoiceResponse.response as AccountOrders).accountOrder.first()
    }
}
