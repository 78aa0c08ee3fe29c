package app.payment.invoice

import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.ordering.CatalogWrapper
import app.prefs.AppPreferences
import com.google.gson.Gson
import extensions.toCalendar
import invoice.repository.InvoicesRepository
import invoice.usecase.CreateOrderUseCase
import io.reactivex.Maybe
import mapper.OrderPositionMapper
import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalog
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateOrderRequest
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderCatalogResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderListResponse
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateOrderPresenterTest {

    private object NoInvoices : InvoicesRepository {
        override fun createOrder(createOrderRequest: CreateOrderRequest): Maybe<CreateCatalogResponse> = Maybe.never()
        override fun getOrderCatalog(): Maybe<OrderCatalogResponse> = Maybe.never()
        override fun getOrderInfo(accountId: Int, orderId: Int): Maybe<OrderInfoResponse> = Maybe.never()
        override fun getOrderList(dateFrom: String, dateTo: String): Maybe<OrderListResponse> = Maybe.never()
    }

    private class OrderScreen : CreateOrderView {
        var items: List<CatalogWrapper> = emptyList()
        var deliveryDate = ""
        var totalPrice = ""
        var deleteShown = false
        override fun showItems(items: List<CatalogWrapper>) { this.items = items.toList() }
        override fun showDeleteButton() { deleteShown = true }
        override fun hideDeleteButton() { deleteShown = false }
        override fun showOrderDatePicker(year: Int, month: Int, day: Int) {}
        override fun showDeliveryDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {}
        override fun showOrderDate(date: String) {}
        override fun showDeliveryDate(date: String) { deliveryDate = date }
        override fun showTotalPrice(totalPrice: String) { this.totalPrice = totalPrice }
        override fun showPaymentDetails(paymentDetails: PaymentDetails) {}
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: app.form.model.TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val useCase = CreateOrderUseCase(NoInvoices, OrderPositionMapper(), AppPreferences(app))
    private val draft = OrderDraft()
    private val screen = OrderScreen()
    private val presenter = CreateOrderPresenter(
        CommandHolder.create().host,
        ErrorHandler(ResourceProvider(app), EventDispatcher2()),
        useCase,
        draft
    )

    private fun catalog(price: Float) = Gson().fromJson(
        """{"name": "item", "default_parameters": {"unit": "pc", "price": $price}}""", Catalog::class.java
    )

    @Test
    fun deliveryNeverStaysBeforeTheOrderDate() {
        presenter.attachView(screen)

        presenter.onOrderDateSet(2031, Calendar.MARCH, 10)
        assertEquals(useCase.formatDate(draft.orderDate), useCase.formatDate(draft.deliveryDate))
        assertEquals(useCase.formatDate(draft.orderDate), screen.deliveryDate)

        // An order date before the delivery date leaves the delivery date alone
        presenter.onOrderDateSet(2031, Calendar.MARCH, 2)
        assertEquals(10, draft.deliveryDate.toCalendar().get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun deleteDropsTheCheckedItemsAndRecountsTheTotal() {
        draft.setItems(listOf(CatalogWrapper(catalog(2.5f), 2, isSelected = true), CatalogWrapper(catalog(1.25f), 3)))
        presenter.attachView(screen)
        assertEquals("8.75", screen.totalPrice)

        presenter.onSubmitClick()

        assertEquals(1, screen.items.size)
        assertEquals("3.75", screen.totalPrice)
        assertFalse(screen.deleteShown)
    }
}
