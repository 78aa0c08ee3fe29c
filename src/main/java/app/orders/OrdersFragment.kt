/*
 * Shows the order list and opens details for a tapped order. The component is obtained from App
 * with the parent's router and injected before super.onCreate, then cleared in onDestroy before
 * the base teardown. Orders load every time the view is created, on top of the reloads the
 * presenter triggers itself.
 */
package app.orders

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order

class OrdersFragment : BaseFragment(), OrderView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OrderPresenter

    override val layoutRes = R.layout.fragment_order

    /**
     * Created lazily, so it is first built when onViewCreated attaches it, after injection.
     */
    private val adapter: OrderAdapter by lazy {
        OrderAdapter {
            presenter.openOrderDetails(it)
        }
    }

    companion object {
        fun create() = OrdersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires a parent fragment that implements RouterProvider, and the cast fails otherwise.
        App.instance.getOrderListComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.clearOrderListComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewOrder).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewOrder).adapter = adapter
        // This runs on every view creation, so a view rebuilt after returning from the back stack
        // reloads the orders.
        presenter.loadOrders()
    }

    /**
     * Moxy receives the injected presenter instead of building one.
     */
    @ProvidePresenter
    fun getPresenterCopy(): OrderPresenter {
        return presenter
    }

    override fun showOrders(items: List<Order>) {
        adapter.setItems(items)
    }

    /**
     * Calling this has a side effect: navigation starts before the base class answer is returned.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }
}
