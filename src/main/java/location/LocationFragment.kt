/*
 * Runs a location-picking screen that connects CreateTaskLocationPresenter to a paged, searchable
 * LocationAdapter list. onCreate injects the presenter from an App component built with the parent
 * fragment's router, and onDestroy clears that component. onActivityCreated creates the adapter,
 * so adapter calls such as those in onPrepareOptionsMenu or the presenter callbacks rely on it
 * having run. The presenter pushes data through showLocations, appendLocations and
 * showSelectedLocation. Selecting a row refreshes the done action and hands the model back to the
 * presenter. The done action, paging on scroll and search text all lead into presenter calls.
 */
package location

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.task.location.setup
import app.taskdetail.getRouter
import app.screen.annotation.EndlessScrollListener
import createtask.CreateTaskLocationPresenter
import createtask.CreateTaskLocationView
import javax.inject.Inject
import ui.listeners.MenuExpandListener
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class LocationFragment : BaseFragment(), CreateTaskLocationView {

    companion object {

    }

    @Inject
    lateinit var mPresenter: CreateTaskLocationPresenter

    private lateinit var locationAdapter: LocationAdapter
    private var menu: Menu? = null

    private val layoutId = R.layout.fragment_create_task_location

    fun providePresenter(): CreateTaskLocationPresenter {
        return mPresenter
    }

    /**
     * Tells the presenter about the back press before the base class decides the result.
     */
    override fun isBackEnabled(): Boolean {
        mPresenter.goBack()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        setToolbarTitle(R.string.location_title)
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick {
            mPresenter.goBack()
        }
    }

    override val layoutRes: Int get() {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider, or the cast throws. Injection happens
        // before super.onCreate, so mPresenter is set before any base-class setup.
        App.getInstance().getCreateTaskLocationComponent((parentFragment as RouterProvider).getRouter())
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu first so items other hosts placed in it are not shown next to this
        // screen's items.
        menu.clear()
        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)
        // Kept so the adapter's selection callback can rerun onPrepareOptionsMenu later.
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.getInstance().clearCreateTaskLocationComponent()
        super.onDestroy()
    }

    override fun appendLocations(locations: List<CreateTaskListLocationModel>) {
        // Drops the loading row that loadNextPage added before the new page is appended.
        locationAdapter.removeLoadingItem()
        locationAdapter.addAllItems(locations)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            mPresenter.applyLocationSelection()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchMenuItem = menu.findItem(R.id.action_search)
        val doneMenu = menu.findItem(R.id.action_done)
        // The done action is enabled, with its active icon, only once a location is selected.
        doneMenu?.isEnabled = locationAdapter.hasSelection()
        doneMenu?.setIcon(if (locationAdapter.hasSelection()) R.drawable.ic_done
        else R.drawable.ic_done_disable)
        // Assumes the search item's action view is a CustomCleanSearchView; any other view makes
        // this cast throw.
        val searchView = searchMenuItem?.actionView as CustomCleanSearchView
        searchMenuItem?.setOnActionExpandListener(SearchExpandListener(doneMenu))
        // Closing empties the query without submitting it. Returning true tells SearchView the
        // close was handled.
        searchView.setOnCloseListener {
            clearSearch(searchView)
        }
        searchView.setOnQueryTextListener(searchListener)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        navigationDelegate.attach(this)
        delegateBottomBar.setup()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupRecyclerView() {
        // On selection the menu is refreshed first, so done becomes enabled, and then the
        // presenter receives the model.
        locationAdapter = LocationAdapter(itemClick = { item ->
            menu?.let {
                onPrepareOptionsMenu(it)
            }
            mPresenter.setLocationModel(item)
        })
        requireView()
                .findViewById<RecyclerView>(ViewIds.recyclerViewLocations)
                .apply {
                    setItemViewCacheSize(20)
                    adapter = locationAdapter
                    setHasFixedSize(true)
                    itemAnimator = DefaultItemAnimator()
                    layoutManager = LinearLayoutManager(context)
                }
        requireView()
                .findViewById<RecyclerView>(ViewIds.recyclerViewLocations)
                .addOnScrollListener(LocationScrollListener(
                        requireView()
                                .findViewById<RecyclerView>(ViewIds.recyclerViewLocations).layoutManager))
    }

    /**
     * The cast works because setupRecyclerView installs a LinearLayoutManager before this listener
     * is created.
     */
    inner class LocationScrollListener(layout: RecyclerView.LayoutManager?) : EndlessScrollListener(layout as LinearLayoutManager) {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Gives the toolbar an elevation of 8 while the list is scrolled away from the top and
            // flattens it to 0 at the top.
            if (requireView()
                            .findViewById<RecyclerView>(ViewIds.recyclerViewLocations).canScrollVertically(-1)) {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 8f
            } else {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 0f
            }
        }

        /**
         * Adds a loading row and then asks the presenter for more; appendLocations removes that
         * row when the page arrives.
         */
        override fun loadNextPage() {
            locationAdapter.addInstanceItem()
            mPresenter.onLoadMore()
        }

        /**
         * Paging stops once the adapter holds at least the presenter's total count. Example: count
         * 45 with 45 items gives true, while 40 items gives false.
         */
        override fun isLastPage(): Boolean {
            return mPresenter
                    .locationWrapper()
                    ?.count!! <= (locationAdapter.getItems()?.size ?: 0)
        }

        override fun isLoading(): Boolean {
            return locationAdapter.isLoading()
        }
    }

    private fun clearSearch(searchView: CustomCleanSearchView): Boolean {
        searchView.setQuery("", false)
        return true
    }

    override fun showSelectedLocation(locationModel: CreateTaskListLocationModel) {
        // No row position is known here, so -1 is stored. selectLocation still redraws the list
        // and calls the itemClick callback.
        locationAdapter.selectLocation(locationModel, -1)
    }

    override fun showLocations(locations: List<CreateTaskListLocationModel>) {
        // Replaces the whole list, for example with results for a new search text.
        locationAdapter.replaceItems(locations)
    }

    class SearchExpandListener(val menuItem: MenuItem?) : MenuExpandListener() {
        override fun onActionExpandChanged(expanded: Boolean, item: MenuItem?): Boolean {
            // Hides the done action while the search field is expanded and shows it again on
            // collapse.
            menuItem?.setVisible(!expanded)
            return true
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        // Remembers the previous text so an empty change is sent only when it clears a non-empty
        // query.
        private var lastQuery = ""
        override fun onQueryTextSubmit(query: String): Boolean {
            // Sends the submitted text with its length. Returning false leaves SearchView's
            // default submit handling in place.
            mPresenter.onSearchTextChanged(query, query.length)
            return false
        }

        override fun onQueryTextChange(s: String): Boolean {
            // Example: "" after "" is skipped, while "" after "ab" is sent so the presenter can
            // reset the results.
            if (lastQuery != "" || s.length > 0) {
                mPresenter.onSearchTextChanged(s, s.length)
            }
            lastQuery = s
            return false
        }
    }

    fun showNoResult() {
        val noResultGroup: Group = requireView().findViewById(ViewIds.groupNoResultSearch)
        ViewUtils.show(noResultGroup)
    }

    fun hideNoResult() {
        val noResultGroup: Group = requireView().findViewById(ViewIds.groupNoResultSearch)
        ViewUtils.hide(noResultGroup)
    }

    /** The presenter's empty state is the no-result group. */
    override fun showEmptyState() = showNoResult()

    /**
     * Hides the no-result group when the presenter leaves the empty state.
     */
    override fun hideEmptyState() = hideNoResult()
}
