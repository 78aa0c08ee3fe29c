/*
 * Fetches invoice and ordering data from the billing API and turns failures that the server
 * reports inside a successful payload into stream errors. Each public method builds a BillingApi
 * service for the stored domain, sends one request, and chains a doOnSuccess check that reads the
 * payload's processingResult and throws when its status marks an error; RxJava then delivers that
 * exception as onError instead of the value. The three read methods build their request bodies
 * here with prefs.domainNameShort as the tenant, while createOrder sends the caller's request as
 * it is.
 */
package invoice.repository

import app.api.BillingApi
import app.error.MessageException
import app.di.repository.ApiCallHandler
import io.reactivex.Maybe
import app.prefs.AppPreferences
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.GetAccountOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.ProcessingResult
import aldalia.com.aldalia.data.model.entities.remote.invoice.TenantRequest

class InvoicesRepositoryImpl(
    private val prefs: AppPreferences,
    private val gatewayRepositories: ApiCallHandler
) : InvoicesRepository {

    override fun createOrder(createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse> {
        // The service is built anew on every call with prefs.getDomainName(), so a change to the
        // stored domain applies from the next request on.
        return gatewayRepositories.serviceGenerator.createService(BillingApi::class.java, prefs.getDomainName())
            .createOrder(createOrderRequest)
            .doOnSuccess(::checkCreateResponse)
    }

    override fun getOrderCatalog(): Maybe<OrderCatalogResponse> {
        return gatewayRepositories.serviceGenerator.createService(BillingApi::class.java, prefs.getDomainName())
            .getOrderingCatalog(TenantRequest(prefs.domainNameShort))
            .doOnSuccess(::checkOrderCatalogResponse)
    }

    override fun getOrderInfo(accountId: Int, orderId: Int): Maybe<OrderInfoResponse> {
        return gatewayRepositories.serviceGenerator.createService(BillingApi::class.java, prefs.getDomainName())
            .getAccountOrders(GetAccountOrderRequest(prefs.domainNameShort, accountId, orderId))
            .doOnSuccess(::checkOrderInfoResponse)
    }

    override fun getOrderList(dateFrom: String, dateTo: String): Maybe<OrderListResponse> {
        return gatewayRepositories.serviceGenerator.createService(BillingApi::class.java, prefs.getDomainName())
            .getOrderList(OrderRequest(prefs.domainNameShort, dateFrom, dateTo))
            .doOnSuccess(::checkOrderListResponse)
    }

    /**
     * The four check helpers differ only in the response type they read processingResult from,
     * which lets each one be passed as a method reference to doOnSuccess.
     */
    private fun checkCreateResponse(response: CreateCatalogResponse) {
        val procResult = response.processingResult
        checkResult(procResult)
    }

    private fun checkOrderInfoResponse(response: OrderInfoResponse) {
        val procResult = response.processingResult
        checkResult(procResult)
    }

    private fun checkOrderCatalogResponse(response: OrderCatalogResponse) {
        val procResult = response.processingResult
        checkResult(procResult)
    }

    private fun checkOrderListResponse(response: OrderListResponse) {
        val procResult = response.processingResult
        checkResult(procResult)
    }

    // The server reports failures inside the payload, so turn them into an error
    private fun checkResult(result: ProcessingResult) {
        // Only the exact, case-sensitive string "error" fails the response; any other status lets
        // the payload through.
        if (result.status == "error") {
            throw MessageException(result.text)
        }
    }
}
