package invoice.repository

import m8.j_2
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse

/**
 * Each call returns a j_2 of the server payload, so failures reported inside a successful response
 * are expected to surface as errors rather than values.
 */
interface InvoicesRepository {
    fun createOrder(createOrderRequest: CreateOrderRequest): j_2<CreateCatalogResponse>
    fun getOrderCatalog(): j_2<OrderCatalogResponse>
    /**
     * The account and order ids are sent together with the short tenant name taken from
     * preferences.
     */
    fun getOrderInfo(accountId: Int, orderId: Int): j_2<OrderInfoResponse>
    fun getOrderList(dateFrom: String, dateTo: String): j_2<OrderListResponse>
}
