/*
 * Shows one order passed in as a Parcelable argument: its header fields are filled directly from
 * that argument, and its positions are requested through the presenter and arrive back via
 * showPositions into the list adapter. The presenter is injected from a subcomponent built with
 * the parent fragment's router, and that component is cleared in onDestroy. The back image and the
 * back gesture both go through presenter.goBack.
 */
package app.orderposition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject

import extensions.setVisible as setIsVisible

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition

class OrderDetailsFragment : BaseFragment(), OrderDetailsView {

	/**
	 * Each back press first asks the presenter to reset the router, then defers to the base class
	 * for the return value.
	 */
	override fun isBackEnabled(): Boolean {
		presenter.goBack()
		return super.isBackEnabled()
	}

	@Inject
	lateinit var presenter: OrderDetailsPresenter

	private var order: Order? = null
	override val layoutRes: Int = R.layout.fragment_order_details
	/**
	 * Lazy, so the same adapter instance is reused if the view is recreated while the fragment
	 * lives.
	 */
	private val adapter: OrderPositionAdapter by lazy { OrderPositionAdapter() }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the presenter exists before any base-class
		// lifecycle code; the parent fragment must implement RouterProvider or the cast throws.
		App.instance.getOrderDetailsComponent((parentFragment as RouterProvider).router).inject(this)
		super.onCreate(savedInstanceState)

		arguments?.let {
			// The key must match the one newInstance writes; without arguments order stays null
			// and no load is started.
			order = it.getParcelable("order_details_param") as Order?
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		delegateBottomBar.update()
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroy() {
		// The component is dropped along with the fragment, so the next screen gets a fresh
		// presenter.
		App.instance.clearOrderDetailsComponent()
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		navigationDelegate.attach(this)
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ImageView>(ViewIds.imageViewBack).setOnClickListener { onRetryClick(it) }
		view.findViewById<TextView>(ViewIds.textViewOrderNum).text =
			context?.resources?.getString(R.string.order_num, order?.orderNum)
		view.findViewById<TextView>(ViewIds.textViewStartDate).text = order?.startDate
		view.findViewById<TextView>(ViewIds.textViewEndDate).text = order?.endDate
		view.findViewById<TextView>(ViewIds.textViewOrderTotal).text = order?.orderTotal.toString()
		view.findViewById<TextView>(ViewIds.textViewCustomerName).text = order?.customerName
		view.findViewById<TextView>(ViewIds.textViewElectronicInvoice).text = order?.email
		// Icon and address show only for a non-empty email; a null order counts as empty, so both
		// are hidden.
		view.findViewById<ImageView>(ViewIds.imageViewElectronicInvoice).setIsVisible(!order?.email.isNullOrEmpty())
		view.findViewById<TextView>(ViewIds.textViewElectronicInvoice).setIsVisible(!order?.email.isNullOrEmpty())

		with(view.findViewById<RecyclerView>(ViewIds.recyclerViewPositions)) {
			layoutManager = LinearLayoutManager(this@OrderDetailsFragment.context)
			adapter = this@OrderDetailsFragment.adapter
		}

		// Loading starts only after the adapter is attached, so positions delivered to
		// showPositions have somewhere to go.
		order?.let { presenter.loadOrder(it) }
	}

	private fun onRetryClick(view: View) {
		presenter.goBack()
	}

	fun providePresenter(): OrderDetailsPresenter = presenter

	override fun showPositions(items: List<OrderPosition>) {
		adapter.setItems(items)
	}

	companion object {

		/**
		 * Stores the order under the key onCreate reads back.
		 */
		fun newInstance(order: Order): OrderDetailsFragment {
			val fragment = OrderDetailsFragment()
			val args = Bundle()
			args.putParcelable("order_details_param", order)
			fragment.arguments = args
			return fragment
		}

	}

}

/**
 * The presenter binder under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `OrderDetailsFragment$$PresentersBinder` : OrderPositionPresenterFactory()
