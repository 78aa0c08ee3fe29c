package invoice.usecase

import k9.Schedulers
import m8.j_2
import o8.AndroidSchedulers
import invoice.repository.InvoicesRepository
import aldalia.com.aldalia.data.model.entities.remote.invoice.AccountOrder
import aldalia.com.aldalia.data.model.entities.remote.invoice.AccountOrders
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse

class AccountOrderUseCase(private val invoicesRepository: InvoicesRepository) {

    /**
     * Fetches a single order of an account and delivers it on the main thread.
     */
    fun getAccountOrder(accountId: Int, orderId: Int): j_2<AccountOrder> {
        return invoicesRepository.getOrderInfo(accountId, orderId)
            .p(::extractAccountOrder)
            .w(Schedulers.c())
            .q(AndroidSchedulers.mainThread())
    }

    private fun extractAccountOrder(it: OrderInfoResponse): AccountOrder {
        // Assumes an AccountOrders payload; an empty order list makes first() throw
        // NoSuchElementException, which fails the stream.
        return (it.getInvoiceResponse.response as AccountOrders).accountOrder.first()
    }
}
