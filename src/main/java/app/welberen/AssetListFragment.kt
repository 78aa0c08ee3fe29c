/*
 * Shows the paged asset list in a RecyclerView. It runs either as a normal list that loads on
 * creation or, when created with isSearch, as a search list that loads only when a query arrives
 * through onResult. The fragment forwards taps, sort, filter, swipe refresh, paging and sync
 * requests to the injected presenter. It implements AssetListView so the presenter can drive the
 * list, placeholder, icons and refresh spinner. The parent fragment supplies the router used to
 * build the injection component and may also take FAB visibility changes. The component is created
 * in onCreate and cleared in onDestroy.
 */
package app.welberen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.crm2.TaskSyncListener
import app.injection3.BaseFragment
import app.screen.annotation.EndlessScrollListener
import app.taskdetail2.DetailSection
import app.ui.main.ResultListener
import javax.inject.Inject
import extensions.hide
import extensions.show
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import app.injection3.RouterProvider
import app.crm2.TaskFilterListener as HandleFabVisibility

class AssetListFragment : BaseFragment(),
    AssetListView, SwipeRefreshLayout.OnRefreshListener, ResultListener, TaskSyncListener {

    companion object Factory {
        /**
         * The flag is stored in the arguments so it survives re-creation; isSearchMode reads it
         * back and treats missing arguments as false.
         */
        fun newInstance(isSearch: Boolean = false): AssetListFragment =
            AssetListFragment().apply {
                arguments = Bundle().apply { putBoolean("BUNDLE_IS_SEARCH", isSearch) }
            }
    }

    @field:Inject
    lateinit var presenter: AssetListPresenter

    private var fabVisibilityHandler: HandleFabVisibility? = null

    /**
     * The click lambda reads presenter, so the adapter must first be used only after onCreate has
     * injected it.
     */
    private val adapter: AssetListAdapter by lazy {
        AssetListAdapter { presenter.onItemClicked(it) }
    }
    override val layoutResId: Int = R.layout.fragment_crm_item

    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLoading(): Boolean = presenter.getTotalCount() <= adapter.items.size
        override fun isLastPage(): Boolean = adapter.isLoading()
        override fun loadNextPage() {
            presenter.loadNextPage()
        }
    }

    /**
     * An empty string hides the placeholder and empties the list without a request. Any other text
     * becomes the presenter's query and reloads from page 1; for example, "pump" fetches page 1
     * filtered by that name.
     */
    override fun onResult(search: String) {
        if (search.isEmpty()) {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).hide()
            adapter.replaceItems(ArrayList())
        } else {
            presenter.setSearchQuery(search)
            presenter.loadFirstPage()
        }
    }

    /**
     * Before the base class decides on back navigation, the presenter sends a reset through the
     * router.
     */
    override fun isBackEnabled(): Boolean {
        presenter.disposeSubscriptions()

        return super.isBackEnabled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent is kept only if it implements the FAB interface; otherwise showFab and hideFab
        // do nothing.
        parentFragment.let { if (it is HandleFabVisibility) fabVisibilityHandler = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before anything below uses it.
        // The cast fails unless the parent fragment is a RouterProvider.
        App.instance.getAssetListComponent((parentFragment as RouterProvider).router).onFragmentAttached(this)
        super.onCreate(savedInstanceState)
        // The mode must be set before the first load, because the presenter's refresh and onStart
        // behaviour depend on it. Search lists wait for onResult instead of loading here.
        presenter.setSearchMode(isSearchMode())
        if (!isSearchMode())
            presenter.loadFirstPage()

        // When a result is posted under the asset section name, normal lists reload page 1 and
        // search lists ignore it. The key is cleared again in onDestroy.
        parentFragment?.setFragmentResultListener(DetailSection.ASSET.name) { _, _ ->
            if (!isSearchMode()) {
                presenter.loadFirstPage()
            }
        }
    }

    override fun showAssets(data: List<CreateTaskListAssetResponse>) {
        // The placeholder shows only for an empty search result, as in the other CRM lists.
        if (data.isEmpty() && isSearchMode()) requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM)
            .show() else requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).hide()
        adapter.replaceItems(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }




    override fun onDestroy() {
        parentFragment?.clearFragmentResult(DetailSection.ASSET.name)
        App.instance.clearAssetListComponent()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        fabVisibilityHandler = null
    }

    override fun onResume() {
        super.onResume()
        presenter.updateFabVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation delegate is attached before the base class sets up the view.
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(ViewIds.imageViewSortCrm).setOnClickListener { onSortClicked(it) }
        view.findViewById<ImageView>(ViewIds.imageViewFilterCrm)
            .setOnClickListener { onFilterButtonClicked(it) }
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm).setOnRefreshListener(this)

        view.findViewById<RecyclerView>(ViewIds.recyclerViewCrm).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AssetListFragment.adapter
            // layoutManager was just set to a LinearLayoutManager, which the paging listener's
            // cast requires.
            addOnScrollListener(PagingScrollListener(layoutManager))
        }

        // Search lists start with the placeholder hidden until the first result arrives.
        if (isSearchMode()) {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).hide()
        }
    }

    override fun clearViews() {

    }

    override val layoutRes: Int get() {
        return layoutResId
    }

    /**
     * In search mode the presenter only stops the spinner, since there is no fixed list to reload.
     */
    override fun onRefresh() {
        presenter.loadInitialPage()
    }

    override fun hideFab() {
        fabVisibilityHandler?.onFilterCleared()
    }

    override fun showFilterButton() {
        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm).show()
    }

    /**
     * FAB visibility is delegated to the parent; the presenter picks showFab or hideFab from
     * onResume through updateFabVisibility.
     */
    override fun showFab() {
        fabVisibilityHandler?.onFilterApplied()
    }

    private fun isSearchMode(): Boolean = arguments?.getBoolean("BUNDLE_IS_SEARCH") == true

    fun getPresenterRef() = presenter

    override fun showLoading() {
        adapter.hideLoading()
    }

    override fun showPagingLoading() {
        adapter.showLoading()
    }

    override fun appendAssets(data: List<CreateTaskListAssetResponse>) {
        adapter.addItems(data)
    }

    override fun hideRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm).isRefreshing =
            false
    }

    override fun setFilterSortIcon() {
        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm)
            .setImageResource(R.drawable.ic_filter_sort)
    }

    override fun setFilterIcon() {
        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm).setImageResource(R.drawable.ic_filter)
    }

    override fun showCrmTools() {
        requireView().findViewById<View>(ViewIds.viewCrmTools).show()
    }

    private fun onSortClicked(view: View) {
        presenter.openAssetSort()
    }

    private fun onFilterButtonClicked(view: View) {
        presenter.openAssetSearch()
    }

    /**
     * A sync request opens the presenter's filter route.
     */
    override fun onSyncRequested() {
        presenter.openFilter()
    }
}
