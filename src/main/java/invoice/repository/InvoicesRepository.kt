package invoice.repository

import io.reactivex.Maybe
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse

/**
 * Each call returns a Maybe of the server payload, so failures reported inside a successful response
 * are expected to surface as errors rather than values.
 */
interface InvoicesRepository {
    fun createOrder(createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse>
    fun getOrderCatalog(): Maybe<OrderCatalogResponse>
    /**
     * The account and order ids are sent together with the short tenant name taken from
     * preferences.
     */
    fun getOrderInfo(accountId: Int, orderId: Int): Maybe<OrderInfoResponse>
    fun getOrderList(dateFrom: String, dateTo: String): Maybe<OrderListResponse>
}
