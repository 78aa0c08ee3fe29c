package app.api

import m8.j_2

import xd.o_2
import xd.a_2

import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.GetAccountOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.TenantRequest

/**
 * Billing calls are all POSTs, even the reads, with the request data carried in the body.
 */
interface BillingApi{

    /**
     * The tenant request selects whose ordering catalog is returned.
     */
    @o_2("api/v1/billing_m/ordering/get_ordering_catalog/")
    fun getOrderingCatalog(@a_2 tenantRequest: TenantRequest): j_2<OrderCatalogResponse>

    @o_2("api/v1/billing_m/ordering/get_order_list/")
    fun getOrderList(@a_2 orderRequest: OrderRequest): j_2<OrderListResponse>

    /**
     * Order creation answers with a catalog-style response type.
     */
    @o_2("api/v1/billing_m/ordering/create_order/")
    fun createOrder(@a_2 createOrderRequest: CreateOrderRequest): j_2<CreateCatalogResponse>

    @o_2("api/v1/billing_m/ordering/get_account_orders/")
    fun getAccountOrders(@a_2 getAccountOrderRequest: GetAccountOrderRequest): j_2<OrderInfoResponse>
}
