/*
 * Shows the catalog for building an order as a list of rows that can be selected, and passes the
 * choice to OrderingCatalogPresenter. The presenter is injected in onCreate from a component built
 * with the parent fragment's router, and the ordering subcomponents are released in onDestroy. The
 * presenter sends items and counts back through the view methods. A tap on a row first updates the
 * confirm button, then asks the presenter to recount and redraw.
 */
package app.ordering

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
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class OrderingCatalogFragment : BaseFragment(), OrderingCatalogView {

    @Inject
    lateinit var presenter: OrderingCatalogPresenter

    /**
     * Built on first use. Each row tap first syncs the confirm button with the new selection, then
     * has the presenter recount the selected rows and redraw the list.
     */
    private val adapter by lazy {
        CatalogOrderAdapter(
            selectItemClick = {
                refreshSelectionIcon()
                presenter.refresh()
            },
        )
    }

    override val layoutRes: Int = R.layout.fragment_ordering_catalog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider, or the cast fails. Injection runs
        // before super.onCreate, so the presenter is already set when the base class's creation
        // runs.
        App.instance
            .getOrderingCatalogComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hides the shared bottom bar before this screen's layout is inflated.
        delegateBottomBar.hide()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.releaseOrderingSubcomponents()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.setFragment(this)
        super.onViewCreated(view, savedInstanceState)

        // The button under this id leaves the screen through the presenter's reset route and hands
        // nothing to the order draft.
        findView<ImageView>(ViewIds.selectAllButton).setOnClickListener {
            presenter.goBack()
        }

        findView<ImageView>(ViewIds.confirmButton).setOnClickListener {
            // Hands over the adapter's whole list, and the presenter keeps only the selected rows.
            presenter.createOrder(adapter.items)
        }

        findView<RecyclerView>(ViewIds.catalogRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderingCatalogFragment.adapter
        }

        // Sets the confirm button to match whatever the adapter holds before any items arrive.
        refreshSelectionIcon()
    }

    override fun showCount(selectedCount: Int, totalCount: Int){
        // Fills the formatted count string with the selected and total numbers.
        findView<TextView>(ViewIds.countText).text = getString(R.string.ordering_catalog_count, selectedCount, totalCount)
    }

    override fun refreshList(){
        adapter.notifyItemsChanged()
    }

    override fun showItems(items: List<CatalogWrapper>) {
        adapter.items = items
        refreshSelectionIcon()
    }

    private fun refreshSelectionIcon() {
        // Example: two selected rows out of five show the done icon and enable the button. Zero
        // selected rows show the disabled icon and turn the button off.
        if (adapter.items.count { it.isSelected } == 0) {
            findView<ImageView>(ViewIds.confirmButton)?.setImageResource(R.drawable.ic_done_disable)
            findView<ImageView>(ViewIds.confirmButton).isEnabled = false
        } else {
            findView<ImageView>(ViewIds.confirmButton)?.setImageResource(R.drawable.ic_done)
            findView<ImageView>(ViewIds.confirmButton).isEnabled = true
        }
    }

    override fun isBackEnabled(): Boolean {
        // Back first sends the reset route through the presenter, then returns the base class's
        // answer unchanged.
        presenter.goBack()
        return super.isBackEnabled()
    }

    fun providePresenter(): OrderingCatalogPresenter = presenter

    // Looks up a view of the fragment's layout; yields null while no view exists.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T = view?.findViewById<View>(id) as T

    companion object {
        fun newInstance() = OrderingCatalogFragment()
    }
}

/**
 * The presenter binder under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `OrderingCatalogFragment$$PresentersBinder` : ListPresenters()
