/*
 * Declares the billing ordering endpoints. All of them are POST calls that carry a JSON request
 * body, even when they only read data. Each returns an RxJava Maybe from Retrofit.
 */
package app.api

import io.reactivex.Maybe

import retrofit2.http.POST
import retrofit2.http.Body

import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.GetAccountOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.TenantRequest

interface BillingApi{

    /**
     * The catalog is requested per tenant by posting a TenantRequest body rather than by passing a
     * query parameter.
     */
    @POST("api/v1/billing_m/ordering/get_ordering_catalog/")
    fun getOrderingCatalog(@Body tenantRequest: TenantRequest): Maybe<OrderCatalogResponse>

    @POST("api/v1/billing_m/ordering/get_order_list/")
    fun getOrderList(@Body orderRequest: OrderRequest): Maybe<OrderListResponse>

    /**
     * Unlike the other calls here, this one creates server state; its response type is
     * CreateCatalogResponse.
     */
    @POST("api/v1/billing_m/ordering/create_order/")
    fun createOrder(@Body createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse>

    @POST("api/v1/billing_m/ordering/get_account_orders/")
    fun getAccountOrders(@Body getAccountOrderRequest: GetAccountOrderRequest): Maybe<OrderInfoResponse>
}
