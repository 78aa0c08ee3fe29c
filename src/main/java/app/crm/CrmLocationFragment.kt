/*
 * Shows a paged list of locations and hands user actions to LocationPresenter, which answers
 * through the LocationSearchView callbacks below. onCreate injects the fragment through a
 * component built from the parent fragment's router, sets search mode from the arguments and,
 * outside search mode, loads the first page. onDestroy undoes this by releasing the component and
 * removing the result listener. In search mode the list stays empty, with a placeholder shown,
 * until onResult supplies a query. The view callbacks look views up with view!!, so they may only
 * arrive between onViewCreated and onDestroyView.
 */
package app.crm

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
import app.crm2.TaskFilterListener
import app.crm2.TaskSyncListener
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import app.taskdetail2.DetailSection
import app.ui.main.ResultListener
import utils.ViewUtils
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation

class CrmLocationFragment : BaseFragment(), LocationSearchView,
    SwipeRefreshLayout.OnRefreshListener, ResultListener, TaskSyncListener {

    @Inject
    lateinit var presenter: LocationPresenter

    companion object {
        /**
         * The flag is stored in the arguments so it survives recreation; isSearch reads it back
         * and treats missing arguments as false.
         */
        fun newInstance(isSearch: Boolean = false): CrmLocationFragment {
            return CrmLocationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("BUNDLE_IS_SEARCH", isSearch)
                }
            }
        }
    }

    override val layoutRes = R.layout.fragment_crm_item
    /**
     * Created once per fragment instance and kept across view recreations; tapping a row passes
     * that location to presenter.openLocation.
     */
    private val adapter: LocationAdapter by lazy {
        LocationAdapter { location ->
            presenter.openLocation(location)
        }
    }
    /**
     * Set in onAttach only when the parent fragment implements TaskFilterListener and cleared in
     * onDetach, so every use goes through a safe call.
     */
    private var fabVisibilityHandler: TaskFilterListener? = null

    fun getPresenterRef(): LocationPresenter      = presenter

    /**
     * An empty query empties the list and shows the placeholder without calling the presenter; any
     * other text becomes the presenter's query and paging restarts at page 1.
     */
    override fun onResult(search: String) {
        if (search.isEmpty()) {
            val view = view!!.findViewById<View>(ViewIds.frameLayoutPlaceholderCRM)
            ViewUtils.show(view)
            adapter.replaceItems(ArrayList())
        } else {
            presenter.setSearchQuery(search)
            presenter.reloadFirstPage()
        }
    }

    private fun isSearch(): Boolean {
        val args = arguments
        return args != null && args.getBoolean("BUNDLE_IS_SEARCH")
    }

    /**
     * Has the presenter send a reset to the router, then lets the base class give the answer.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()

        return super.isBackEnabled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragment = parentFragment
        if (fragment is app.crm2.TaskFilterListener) {
            fabVisibilityHandler = fragment as? TaskFilterListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate and before presenter is used; the cast
        // means this fragment must be hosted by a parent fragment that implements RouterProvider.
        App.instance.getLocationComponent((parentFragment as RouterProvider).router).onAction(this)

        super.onCreate(savedInstanceState)
        // Search mode is set before the load decision; in search mode nothing loads until
        // onResult.
        presenter.setSearchMode(isSearch())
        if (!isSearch()) presenter.reloadFirstPage()

        val fragment = parentFragment
        // A result posted to the parent under the LOCATION section key reloads page 1, except in
        // search mode.
        fragment?.setFragmentResultListener(
            DetailSection.LOCATION.name
        ) { key, bundle -> if (!isSearch()) presenter.reloadFirstPage() }
    }

    override fun clearLocations() {
        // Only stops the pull-to-refresh spinner; the presenter calls this when a silent load ends
        // or when a refresh is requested in search mode.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm).setRefreshing(false)
    }

    override fun showSearchPanel() {
        // The filter icon variant follows presenter.updateFilterIcon, which chooses it by whether
        // the filter buffer holds items.
        view!!.findViewById<ImageView>(ViewIds.imageViewFilterCrm).setImageResource(R.drawable.ic_filter_sort)
    }

    override fun hideSearchPanel() {
        view!!.findViewById<ImageView>(ViewIds.imageViewFilterCrm).setImageResource(R.drawable.ic_filter)
    }

    override fun showNoConnection() {
        // Called from presenter.onResumeView when the permission check left the tools off; the
        // parent is told the filter was cleared.
        fabVisibilityHandler?.onFilterCleared()
    }

    override fun showLoading() {
        adapter.hideLoading()
    }

    override fun hideLoading() {
        adapter.showLoading()
    }

    override fun hideKeyboard() {
        // Hides the tools bar; the presenter calls this on start in search mode.
        val view = view!!.findViewById<View>(ViewIds.viewCrmTools)
        ViewUtils.hide(view)
    }

    override fun showError() {
        // Empties the adapter; reloadFirstPage calls this before fetching so the new first page
        // replaces the old list.
        adapter.clearItems()
    }

    override fun showSearchProgress() {
        // Hides the filter icon; the presenter calls this when the user lacks view permission.
        val view = view!!.findViewById<ImageView>(ViewIds.imageViewFilterCrm)
        ViewUtils.hide(view)
    }

    override fun appendLocations(data: List<ResultsLocation>) {
        adapter.addItems(data)
    }

    override fun showEmptyState() {
        // Called from presenter.onResumeView when the tools are allowed; the parent is told a
        // filter was applied.
        fabVisibilityHandler?.onFilterApplied()
    }

    override fun clearViews() {}

    /**
     * The placeholder shows only for an empty result in search mode; an empty result while
     * browsing hides it and leaves an empty list.
     */
    override fun showLocations(data: List<ResultsLocation>) {
        if (data.isEmpty() && isSearch()) {
            val view = view!!.findViewById<View>(ViewIds.frameLayoutPlaceholderCRM)
            ViewUtils.show(view)
        } else {
            val view = view!!.findViewById<View>(ViewIds.frameLayoutPlaceholderCRM)
            ViewUtils.hide(view)
        }
        adapter.replaceItems(data)
    }

    override fun onDestroy() {
        val fragment = parentFragment
        // Mirrors onCreate: removes the listener set on the parent, then releases the injection
        // component.
        fragment?.clearFragmentResultListener(DetailSection.LOCATION.name)
        App.instance.releaseLocationComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDetach() {
        super.onDetach()
        fabVisibilityHandler = null
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.register(this)
        super.onViewCreated(view, savedInstanceState)

        view!!.findViewById<ImageView>(ViewIds.imageViewActionCrm).setOnClickListener(this::onActionClick)
        view!!.findViewById<ImageView>(ViewIds.imageViewFilterCrm).setOnClickListener(this::onFilterClick)
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm).setOnRefreshListener(this)

        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewCrm).setLayoutManager(LinearLayoutManager(context))
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewCrm).setAdapter(adapter)

        val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.recyclerViewCrm)
        val layoutManager = view!!.findViewById<RecyclerView>(ViewIds.recyclerViewCrm).layoutManager

        // Attached to the recycler view; loadNextPage asks the presenter for the page recorded as
        // next in the last response.
        object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
            public override fun isLoading(): Boolean {
                return presenter.getTotalCount() <= adapter.getItems().size
            }

            public override fun isLastPage(): Boolean {
                return adapter.isLoading()
            }

            override fun loadNextPage() {
                presenter.loadNextPage()
            }
        }.also {
            recyclerView.addOnScrollListener(it)
        }

        // In search mode the placeholder stays visible until showLocations receives a non-empty
        // result.
        if (isSearch()) {
            val placeholder = view!!.findViewById<View>(ViewIds.frameLayoutPlaceholderCRM)
            ViewUtils.show(placeholder)
        }
    }

    /**
     * The action icon sends the CrmTabPlRoute through openLocationPicker.
     */
    private fun onActionClick(view: View) {
        presenter.openLocationPicker()
    }

    /**
     * The filter icon sends the CrmTabRoute through openCreateLocation.
     */
    private fun onFilterClick(view: View) {
        presenter.openCreateLocation()
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads page 1 silently; in search mode the presenter only stops the
        // spinner.
        presenter.loadInitialLocations()
    }

    /**
     * A sync request from outside opens the LocationRoute screen.
     */
    override fun onSyncRequested() {
        presenter.openFilterScreen()
    }
}
