package app.ordering

import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.payment.invoice.OrderDraft
import com.google.gson.Gson
import commands.Command
import commands.GoBackCommand
import invoice.repository.InvoicesRepository
import invoice.usecase.CatalogListUseCase
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderingCatalogPresenterTest {

    private val catalog = Gson().fromJson(
        """{"GetOrderingCatalog": {"response": {"catalog": [
            {"position_id": 1, "name": "Bolt", "code": "B1", "default_parameters": {"unit": "pc", "price": 2.5}},
            {"position_id": 2, "name": "Nut", "code": "N1", "default_parameters": {"unit": "pc", "price": 1.0}}]}}}""",
        OrderCatalogResponse::class.java
    )

    private class CatalogOnly(private val catalog: OrderCatalogResponse) : InvoicesRepository {
        override fun getOrderCatalog(): Maybe<OrderCatalogResponse> = Maybe.just(catalog)
        override fun createOrder(createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse> = Maybe.never()
        override fun getOrderInfo(accountId: Int, orderId: Int): Maybe<OrderInfoResponse> = Maybe.never()
        override fun getOrderList(dateFrom: String, dateTo: String): Maybe<OrderListResponse> = Maybe.never()
    }

    private class CatalogScreen : OrderingCatalogView {
        var items: List<CatalogWrapper> = emptyList()
        var count = 0 to 0
        override fun showItems(items: List<CatalogWrapper>) { this.items = items }
        override fun showCount(selectedCount: Int, totalCount: Int) { count = selectedCount to totalCount }
        override fun refreshList() {}
        override fun setLoading(state: Boolean) {}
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
    fun catalogShowsTheDraftSelectionAndConfirmPutsOnlySelectedRowsIntoTheDraft() {
        val draft = OrderDraft()
        draft.setItems(listOf(CatalogWrapper(catalog.getInvoiceResponse.response.catalogs[0], 4)))
        val holder = CommandHolder.create()
        val sent = mutableListOf<Command>()
        holder.commandSource.attach { commands -> sent.addAll(commands) }
        val errors = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val presenter = OrderingCatalogPresenter(holder.host, errors, CatalogListUseCase(CatalogOnly(catalog)), draft)
        val screen = CatalogScreen()

        presenter.attachView(screen)

        // the row already in the draft comes back selected with its count
        assertEquals(listOf(true, false), screen.items.map { it.isSelected })
        assertEquals(4, screen.items[0].count)
        assertEquals(1 to 2, screen.count)

        screen.items[1].isSelected = true
        screen.items[1].count = 2
        screen.items[0].isSelected = false
        presenter.createOrder(screen.items)

        assertEquals(listOf(2), draft.items.map { it.catalog.positionId })
        assertEquals(listOf(2), draft.items.map { it.count })
        assertTrue(draft.items.none { it.isSelected })
        assertTrue(sent.single() is GoBackCommand)
    }
}
