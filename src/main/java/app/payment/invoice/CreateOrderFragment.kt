/*
 * Shows the order being created and forwards every click to an injected CreateOrderPresenter. The
 * presenter calls back through CreateOrderView to redraw items, dates, the total, payment details
 * and the delete icon. Injection has to happen in onCreate, before the views are bound, because
 * each listener and the adapter's callbacks reach the presenter. The subcomponent it obtains from
 * App is cleared again in onDestroy.
 */
package app.payment.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ordering.CatalogOrderAdapter
import app.ui.pickers.AccentDatePickerDialog
import app.ordering.CatalogWrapper
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import extensions.hide as gone
import extensions.setLinkText
import extensions.show as visible
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails
import java.util.Calendar
import javax.inject.Inject

class CreateOrderFragment : BaseFragment(), CreateOrderView {
    override val layoutRes: Int = R.layout.fragment_create_order
    /**
     * Built lazily on first use, in onViewCreated, by which time onCreate has injected the
     * presenter. A selection toggle re-evaluates delete-icon visibility, and the trailing callback
     * recomputes the total price.
     */
    private val adapter: CatalogOrderAdapter by lazy { CatalogOrderAdapter(isSelectedMode = false, selectItemClick = { presenter.refreshDeleteVisibility() }) { presenter.updateTotalPrice() } }

    fun createOrderPresenter(): CreateOrderPresenter = presenter

    @Inject
    lateinit var presenter: CreateOrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider, or this cast throws
        // ClassCastException.
        val router = (parentFragment as RouterProvider).router
        // inject create order
        App.instance.getCreateOrderComponent(router).inject(this)

        // Injection runs before super.onCreate, so the presenter is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        delegateBottomBar.update()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the component that onCreate fetched with this screen's router.
        App.instance.clearCreateOrderComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.imageViewBack).setOnClickListener {
            presenter.navigateBack()
        }
        // The delete icon triggers onSubmitClick, which removes every selected item and then
        // refreshes the list, total and icon.
        requireView().findViewById<ImageView>(ViewIds.imageViewDeleteCreateOrder).setOnClickListener {
            presenter.onSubmitClick()
        }
        requireView().findViewById<Button>(ViewIds.buttonAddItem).setOnClickListener {
            presenter.navigateToCatalog()
        }
        requireView().findViewById<TextView>(ViewIds.textViewOrderDate).setOnClickListener {
            presenter.onOrderDateClick()
        }
        requireView().findViewById<TextView>(ViewIds.textViewDeliveryDate).setOnClickListener {
            presenter.onDeliveryDateClick()
        }
        requireView().findViewById<Button>(ViewIds.buttonConfirm).setOnClickListener {
            presenter.submitOrder()
        }
        requireView().findViewById<TextView>(ViewIds.textViewInfo).setOnClickListener {
            presenter.navigateToPaymentDetails()
        }

        // The RecyclerView needs a layout manager before it can lay out any rows from the adapter.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems).adapter = adapter

    }

    override fun isBackEnabled(): Boolean{
        // A back press resets the router through the presenter, then returns whatever the base
        // class decides.
        presenter.navigateBack()
        return super.isBackEnabled()
    }

    override fun showItems(items: List<CatalogWrapper>) {
        adapter.items = items
    }

    override fun showDeleteButton() {
        requireView().findViewById<ImageView>(ViewIds.imageViewDeleteCreateOrder).visible()
    }

    override fun hideDeleteButton() {
        requireView().findViewById<ImageView>(ViewIds.imageViewDeleteCreateOrder).gone()
    }

    override fun showOrderDatePicker(year: Int, month: Int, day: Int) {
        // Year, month and day come from the presenter's Calendar fields, so the month is
        // zero-based, as the picker expects.
        getDatePicker(year, month, day
        ) { _, nextYear, monthOfYear, dayOfMonth -> presenter.onOrderDateSet(nextYear, monthOfYear, dayOfMonth) }
                .show(childFragmentManager, CreateOrderFragment::class.java.simpleName)
    }

    /**
     * The presenter passes the order date as minDate, so a delivery day earlier than the order
     * cannot be picked.
     */
    override fun showDeliveryDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {
        getDatePicker(year, month, day
        ) { _, nextYear, monthOfYear, dayOfMonth -> presenter.onDeliveryDateSet(nextYear, monthOfYear, dayOfMonth) }
                .apply { setMinDate(minDate) }
                .show(childFragmentManager, CreateOrderFragment::class.java.simpleName)
    }

    override fun showOrderDate(date: String) {
        requireView().findViewById<TextView>(ViewIds.textViewOrderDate).text = date
    }

    override fun showDeliveryDate(date: String) {
        requireView().findViewById<TextView>(ViewIds.textViewDeliveryDate).text = date
    }

    /**
     * Wraps the caller's listener in a fresh OnDateSetListener and opens the dialog on the given
     * day.
     */
    private fun getDatePicker(year: Int, month: Int, day: Int, callback: DatePickerDialog.OnDateSetListener): AccentDatePickerDialog {
        return AccentDatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, nextYear, monthOfYear, dayOfMonth ->
            callback.onDateSet(view, nextYear, monthOfYear, dayOfMonth)
        }, year, month, day)
    }

    override fun showTotalPrice(totalPrice: String) {
        // The plain price string from the presenter is inserted into the order_currency format
        // resource.
        requireView().findViewById<TextView>(ViewIds.textViewTotalPrice).text = getString(R.string.order_currency, totalPrice)
    }

    override fun showPaymentDetails(paymentDetails: PaymentDetails) {
        // A missing company or electronic-invoice value is shown as "-" rather than left blank.
        requireView().findViewById<TextView>(ViewIds.textViewCompanyCreateOrder).setLinkText(textOrDash(paymentDetails.company))
        requireView().findViewById<TextView>(ViewIds.textViewEmailCompany).setLinkText(textOrDash(paymentDetails.electronicInvoice))
    }

    /**
     * Both null and "" map to "-"; any other text passes through unchanged.
     */
    private fun textOrDash(text: String?) = if (text.isNullOrEmpty()) "-" else text

    companion object {
        fun newInstance(): CreateOrderFragment {
            return CreateOrderFragment()
        }
    }
}

/**
 * The presenter binder under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `CreateOrderFragment$$PresentersBinder` : PaymentPresenterFactory()
