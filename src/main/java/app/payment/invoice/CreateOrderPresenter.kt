/*
 * Drives the order-creation screen from one shared OrderDraft. It turns view events into draft
 * edits and date formatting through CreateOrderUseCase, then pushes the results back to the view.
 * attachView redraws everything from the draft. submitOrder sends the draft and resets the router
 * on success.
 */
package app.payment.invoice

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.BlankRoute
import app.constants.CatalogRoute
import extensions.startOfDay
import extensions.toCalendar
import invoice.usecase.CreateOrderUseCase
import io.reactivex.disposables.Disposable
import java.util.Calendar
import aldalia.com.aldalia.data.model.entities.remote.invoice.CreateCatalogResponse

class CreateOrderPresenter(private val router: CommandSender,
                           private val errorHandler: ErrorHandler,
                           private val createOrderInteractor: CreateOrderUseCase,
                           private val createOrderItem: OrderDraft) : BasePresenter<CreateOrderView>() {

    /**
     * The icon stays hidden unless at least one item is selected, which also covers an empty list.
     */
    private fun updateDeleteVisibility() {
        if (createOrderItem.getItems().none { it.isSelected }) {
            view.hideDeleteButton()
        } else {
            view.showDeleteButton()
        }
    }

    fun onOrderDateClick() {
        val calendar = createOrderItem.getOrderDate().toCalendar()
        view.showOrderDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun onOrderDateSet(year: Int, month: Int, day: Int) {
        createOrderItem.setOrderDate(createOrderInteractor.toDate(year, month, day))
        view.showOrderDate(createOrderInteractor.formatDate(createOrderItem.getOrderDate()))

        // Comparing start of day ignores time of day. For example, an order moved to the 10th with
        // delivery on the 8th pulls delivery to the 10th, while an order moved to the 8th leaves a
        // later delivery untouched.
        if (createOrderItem.getOrderDate().startOfDay().after(createOrderItem.getDeliveryDate().startOfDay())) {
            createOrderItem.setDeliveryDate(createOrderItem.getOrderDate())
            view.showDeliveryDate(createOrderInteractor.formatDate(createOrderItem.getDeliveryDate()))
        }
    }

    fun onDeliveryDateClick() {
        val calendar = createOrderItem.getDeliveryDate().toCalendar()
        // The order date is passed as the picker's minimum delivery date.
        view.showDeliveryDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), createOrderItem.getOrderDate().toCalendar())
    }

    fun onDeliveryDateSet(year: Int, month: Int, day: Int) {
        createOrderItem.setDeliveryDate(createOrderInteractor.toDate(year, month, day))
        view.showDeliveryDate(createOrderInteractor.formatDate(createOrderItem.getDeliveryDate()))
    }

    fun updateTotalPrice() {
        // stripTrailingZeros then toPlainString turns 12.50 into "12.5" and 100.00 into "100"
        // rather than "1E+2".
        view.showTotalPrice(createOrderInteractor.calculateTotal(createOrderItem.getItems()).stripTrailingZeros().toPlainString())
    }

    fun refreshDeleteVisibility() {
        updateDeleteVisibility()
    }

    fun navigateToPaymentDetails() {
        router.sendProperty(BlankRoute)
    }

    fun onSubmitClick() {
        // Edits the draft's live list in place, so the removal persists for later attachView
        // calls.
        createOrderItem.getItems().removeAll { it.isSelected }
        view.showItems(createOrderItem.getItems())
        updateTotalPrice()
        updateDeleteVisibility()
    }

    /**
     * Redraws every field from the draft, so a re-attached view shows the current state.
     */
    override fun attachView(view: CreateOrderView) {
        super.attachView(view)
        this.view.showItems(createOrderItem.getItems())
        this.view.showOrderDate(createOrderInteractor.formatDate(createOrderItem.getOrderDate()))
        this.view.showDeliveryDate(createOrderInteractor.formatDate(createOrderItem.getDeliveryDate()))
        this.view.showTotalPrice(createOrderInteractor.calculateTotal(createOrderItem.getItems()).stripTrailingZeros().toPlainString())
        this.view.showPaymentDetails(createOrderItem.getPaymentDetails())
        updateDeleteVisibility()
    }

    fun submitOrder() {
        // The loading flag is set on subscribe and cleared in doFinally, which runs on success,
        // error or disposal.
        addDisposable(createOrderInteractor.createOrder(createOrderItem)
                .doOnSubscribe { showLoading(it) }
                .doFinally { hideLoading() }
                .subscribe({ onOrderCreated(it) }, { handleError(it) })
        )
    }

    private fun handleError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun showLoading(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideLoading() {
        view.setLoading(false)
    }

    private fun onOrderCreated(response: CreateCatalogResponse) {
        // A successful creation resets the router, and the response is not used.
        router.sendReset()
    }

    fun navigateToCatalog() {
        router.sendProperty(CatalogRoute())
    }

    fun navigateBack() {
        router.sendReset()
    }
}

/**
 * The view state under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `CreateOrderPresenter$$ViewStateProvider` : PaymentInvoiceViewFactory()
