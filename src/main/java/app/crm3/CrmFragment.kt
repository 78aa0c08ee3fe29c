/*
 * Shows a paged, pull-to-refresh list of CRM companies and acts as the CrmView that CrmPresenter
 * drives. In onCreate the fragment gets its presenter injected using the parent's router. In
 * onViewCreated it wires the buttons, swipe refresh and an endless-scroll listener. User events go
 * to the presenter, which answers through the view callbacks below. In search mode nothing loads
 * until onResult delivers a non-empty query, and a placeholder stands in for the empty list.
 */
package app.crm3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.ui.main.ResultListener
import app.crm2.TaskFilterListener as HandleFabVisibility
import app.crm2.TaskSyncListener
import app.taskdetail2.DetailSection
import extensions.hide
import extensions.show
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject
import app.screen.annotation.EndlessScrollListener
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmFragment : BaseFragment(), CrmView, SwipeRefreshLayout.OnRefreshListener, ResultListener, TaskSyncListener {

    private val layoutId = R.layout.fragment_crm_item

    /**
     * Set in onAttach only when the parent fragment implements the listener and cleared in
     * onDetach; while it is null, showFab and hideFab do nothing.
     */
    private var fabHandler: HandleFabVisibility? = null

    /**
     * Found views keyed by id; onDestroyView empties it so a recreated layout never gets views
     * from the old one.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Lazy, so the click lambda is built after onCreate has injected presenter; a tap forwards the
     * item to presenter.onItemSelected.
     */
    private val adapter: CrmItemAdapter by lazy {
        CrmItemAdapter {
            presenter.onItemSelected(it)
        }
    }

    @Inject lateinit var presenter: CrmPresenter

    /**
     * An empty query shows the placeholder and empties the list without any request. Otherwise the
     * query is stored first, because refresh loads page 1 with whatever query is current.
     */
    override fun onResult(query: String) {
        if (query.isEmpty()) {
            findCachedViewById(ViewIds.frameLayoutPlaceholderCRM)!!.show()
            adapter.replaceItems(mutableListOf())
        } else {
            presenter.setSearchQuery(query)
            presenter.refresh()
        }
    }

    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent must implement RouterProvider or this cast throws; injection has to finish
        // before any presenter call in this method.
        val parentModule = (parentFragment as RouterProvider).router
        App.instance.getCompanyComponent(parentModule).onCrmFragmentReady(this)
        super.onCreate(savedInstanceState)
        // Search mode is passed before anything loads, since the presenter's loadInitialPage and
        // onStart branch on it; outside search mode the first page loads at once.
        presenter.setSearchMode(isSearchMode())
        if (!isSearchMode()) {
            presenter.refresh()
        }
        // A result posted to the parent under the COMPANY section name reloads the list, except in
        // search mode; onDestroy removes this listener.
        parentFragment?.setFragmentResultListener(DetailSection.COMPANY.name) { _, _ ->
            if (!isSearchMode()) {
                presenter.refresh()
            }
        }
    }

    /**
     * False when the fragment has no arguments, as with a plain constructor.
     */
    private fun isSearchMode() = arguments?.getBoolean(BUNDLE_IS_SEARCH) ?: false

    // Looks up a view of the fragment's layout, caching found views by id.
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // Returns null without caching when there is no view yet or the id is absent, so a
            // later call looks it up again.
            cachedView = view?.findViewById(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override val layoutRes: Int get() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.bind(this)
        super.onViewCreated(view, savedInstanceState)

        (findCachedViewById(ViewIds.imageViewFilterCrm) as ImageView).setOnClickListener {
            presenter.openCompanyForm()
        }
        (findCachedViewById(ViewIds.imageViewEditCrm) as ImageView).setOnClickListener {
            presenter.openAddCompany()
        }
        (findCachedViewById(ViewIds.swipeRefreshCrm) as SwipeRefreshLayout).setOnRefreshListener(this@CrmFragment)
        with(findCachedViewById(ViewIds.recyclerViewCrm) as RecyclerView) {
            layoutManager = LinearLayoutManager(this@CrmFragment.context)
            adapter = this@CrmFragment.adapter
            addOnScrollListener(CrmPagingScrollListener(layoutManager as LinearLayoutManager))
        }
        // Search mode starts with the placeholder visible because nothing is loaded until a query
        // arrives.
        if (isSearchMode()) {
            findCachedViewById(ViewIds.frameLayoutPlaceholderCRM)!!.show()
        }
    }

    /********************
     * presenter's call back
     */

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the FAB follows the edit permission read when the presenter
        // attached the view.
        presenter.updateFabVisibility()
    }

    override fun hideFab() {
        fabHandler?.onFilterCleared()
    }

    override fun showFab() {
        fabHandler?.onFilterApplied()
    }

    override fun hideFilterButton() = (findCachedViewById(ViewIds.imageViewFilterCrm) as ImageView).hide()

    /********************
     * Data
     */

    override fun setItems(data: MutableList<CrmItem>) {
        // The placeholder appears only for an empty result in search mode; an empty normal list
        // shows no placeholder.
        if (data.isEmpty() && isSearchMode()) {
            findCachedViewById(ViewIds.frameLayoutPlaceholderCRM)!!.show()
        } else {
            findCachedViewById(ViewIds.frameLayoutPlaceholderCRM)!!.hide()
        }
        adapter.replaceItems(data)
    }

    override fun hidePagingLoader() = adapter.hideLoading()

    override fun showPagingLoader() = adapter.showLoading()

    override fun clearItems() = adapter.clearItems()

    override fun appendItems(data: MutableList<CrmItem>) = adapter.addItems(data)

    override fun hideRefreshing() = (findCachedViewById(ViewIds.swipeRefreshCrm) as SwipeRefreshLayout).setRefreshing(false)

    /********************
     * Menu
     */

    override fun showSortIcon() = (findCachedViewById(ViewIds.imageViewFilterCrm) as ImageView).setImageResource(R.drawable.ic_filter_sort)

    override fun showFilterIcon() = (findCachedViewById(ViewIds.imageViewFilterCrm) as ImageView).setImageResource(R.drawable.ic_filter)

    override fun hideCrmTools() = findCachedViewById(ViewIds.viewCrmTools)!!.hide()

    /**
     * Swipe refresh reloads page 1 without the paging loader; in search mode the presenter only
     * stops the spinner.
     */
    override fun onRefresh() = presenter.loadInitialPage()

    /********************
     * Nav
     */

    override fun onSyncRequested() = presenter.openFilter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is HandleFabVisibility) {
                fabHandler = it as HandleFabVisibility
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        fabHandler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDestroy() {
        // Undoes the result listener registered in onCreate and drops the company component built
        // there.
        parentFragment?.clearFragmentResultListener(DetailSection.COMPANY.name)
        App.instance.clearCompanyComponent()
        super.onDestroy()
    }

    fun providePresenter(): CrmPresenter = presenter

    /** The name the Moxy binder (CrmPresenterSetup) asks for the presenter by. */
    fun requirePresenter(): CrmPresenter = presenter

    private inner class CrmPagingScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {

        /**
         * Paging stops once the adapter holds as many items as the total count: with a count of 45
         * and pages of 20, it stops only at 45 items. Before any result the count is 0, so nothing
         * is paged.
         */
        override fun isLastPage(): Boolean = presenter.getTotalCount() <= adapter.items.size

        override fun isLoading(): Boolean = adapter.isLoading()

        override fun loadNextPage() = presenter.loadNextPage()
    }

    companion object {

        private const val BUNDLE_IS_SEARCH = "BUNDLE_IS_SEARCH"

        /**
         * The flag goes into arguments so it is kept when the fragment is recreated and is read
         * back by isSearchMode.
         */
        fun newInstance(isSearch: Boolean = false): CrmFragment {
            val fragment = CrmFragment()
            val args = Bundle().also { it.putBoolean(BUNDLE_IS_SEARCH, isSearch) }
            fragment.arguments = args
            return fragment
        }
    }
}
