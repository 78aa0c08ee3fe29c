package app.orderposition

import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import com.google.gson.Gson
import invoice.repository.InvoicesRepository
import invoice.usecase.AccountOrderUseCase
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderDetailsPresenterTest {

    private class OrderInfo(private val info: OrderInfoResponse) : InvoicesRepository {
        val asked = mutableListOf<Pair<Int, Int>>()
        override fun getOrderInfo(accountId: Int, orderId: Int): Maybe<OrderInfoResponse> {
            asked += accountId to orderId
            return Maybe.just(info)
        }
        override fun getOrderCatalog(): Maybe<OrderCatalogResponse> = Maybe.never()
        override fun createOrder(createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse> = Maybe.never()
        override fun getOrderList(dateFrom: String, dateTo: String): Maybe<OrderListResponse> = Maybe.never()
    }

    private class DetailsScreen : OrderDetailsView {
        var positions: List<OrderPosition> = emptyList()
        val loading = mutableListOf<Boolean>()
        override fun showPositions(items: List<OrderPosition>) { positions = items }
        override fun setLoading(state: Boolean) { loading += state }
        override fun hideProgress() {}
        override fun showTask(task: app.form.model.TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    @Before
    fun runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun orderShowsThePositionsOfItsAccountOrder() {
        val info = Gson().fromJson(
            """{"GetAccountOrders": {"response": {"orders": [{"order_positions": [
                {"product_name": "Bolt", "quantity": 3, "position_total": 7.5}]}]}}}""",
            OrderInfoResponse::class.java
        )
        val repository = OrderInfo(info)
        val errors = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val presenter = OrderDetailsPresenter(CommandHolder.create().host, errors, AccountOrderUseCase(repository))
        val screen = DetailsScreen()
        presenter.attachView(screen)

        presenter.loadOrder(Gson().fromJson("""{"account_id": 12, "order_id": 34}""", Order::class.java))

        assertEquals(listOf(12 to 34), repository.asked)
        assertEquals(listOf("Bolt"), screen.positions.map { it.productName })
        assertEquals(listOf(true, false), screen.loading)
    }
}
