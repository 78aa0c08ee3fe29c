/*
 * Screen where the user picks one asset from a searchable list that loads more pages as it
 * scrolls. onCreate injects the presenter through a component built from the parent fragment's
 * router. The presenter then drives the screen through showAssets, appendAssets, showSelectedAsset
 * and the empty-state methods. Picking a row in the adapter re-prepares the options menu so that
 * the done action becomes enabled, then passes the asset to setAssetModel, and done calls
 * saveAndFilter. Search text and page requests flow from the listeners to the presenter.
 * setupRecycler must run before the menu is prepared, because onPrepareOptionsMenu reads the
 * lateinit adapter.
 */
package app.createtask.asset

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
import app.taskdetail.getRouter
import createtask.CreateWelbeRenPresenter
import createtask.CreateWelbeRenView
import javax.inject.Inject
import ui.listeners.MenuExpandListener
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class CreateWelbeRenFragment : BaseFragment(), CreateWelbeRenView {

    companion object

    @Inject
    lateinit var mPresenter: CreateWelbeRenPresenter

    private lateinit var mContactsAdapter: CreateWelbeRenAdapter
    private var optionsMenu: Menu? = null
    override val layoutRes: Int
        get() = R.layout.fragment_create_task_asset

    fun providePresenter(): CreateWelbeRenPresenter = mPresenter

    override fun isBackEnabled(): Boolean {
        // The presenter is told about the back press before the base class decides whether back is
        // allowed.
        mPresenter.goBack()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecycler()
        setToolbarTitle(R.string.asset_text)
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick { mPresenter.goBack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (parentFragment as RouterProvider).let {
            // Injection happens before super.onCreate so that mPresenter is set before the base
            // lifecycle runs. The parent fragment must implement RouterProvider, or the cast
            // throws.
            App.instance.getCreateWelbeRenComponent(router = it.getRouter()).inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)
        optionsMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.instance.clearCreateTaskLocationComponent()
        super.onDestroy()
    }

    override fun appendAssets(assetList: List<CreateTaskListAssetModel>?) {
        // Removes the placeholder row that loadNextPage added before the new page is appended.
        mContactsAdapter.removeLoadingItem()
        mContactsAdapter.addAllItems(assetList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                mPresenter.saveAndFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        val doneItem = menu.findItem(R.id.action_done)
        // Both the enabled state and the icon follow whether the adapter holds a selection.
        doneItem?.isEnabled = mContactsAdapter.hasSelection()
        doneItem?.setIcon(
            if (mContactsAdapter.hasSelection())
                R.drawable.ic_done
            else
                R.drawable.ic_done_disable
        )
        // The menu must contain action_search with a CustomCleanSearchView action view, or this
        // throws.
        val searchView = searchItem!!.actionView as CustomCleanSearchView
        searchItem.setOnActionExpandListener(SearchExpandListener(
            doneItem
        ))
        // Closing only empties the query without submitting it. Returning true replaces
        // SearchView's default close handling.
        searchView.setOnCloseListener { clearSearchQuery(searchView) }
        searchView.setOnQueryTextListener(searchListener)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        navigationDelegate.attach(this)
        delegateBottomBar.hide()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showAssets(assetList: List<CreateTaskListAssetModel>?) {
        mContactsAdapter.replaceItems(assetList)
    }

    override fun showContent() {
        ViewUtils.hide(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun showEmptyState() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun showSelectedAsset(data: CreateTaskListAssetModel) {
        // Position -1 is passed because this selection comes from the presenter, not from a tapped
        // row. selectAsset still runs the adapter callback, so the asset is sent back to
        // setAssetModel and the menu is refreshed.
        mContactsAdapter.selectAsset(data, position = -1)
    }

    private val searchListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            private var previousQuery = ""

            // An empty query following an empty query triggers no search
            override fun onQueryTextChange(s: String): Boolean {
                // Going from "ab" to "" still searches, so clearing the field reloads the
                // unfiltered list.
                if (previousQuery != "" || s.isNotEmpty()) {
                    mPresenter.onSearchTextChanged(s, s.length)
                }
                previousQuery = s
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit always searches, even with an empty query.
                mPresenter.onSearchTextChanged(query, query.length)
                return false
            }
        }

    class SearchExpandListener internal constructor(private val doneItem: MenuItem?) : MenuExpandListener() {
        override fun onActionExpandChanged(isExpand: Boolean, item: MenuItem?): Boolean {
            // The done action is hidden while the search field is expanded and shown again when it
            // collapses.
            doneItem?.isVisible = !isExpand
            return true
        }
    }

    private fun clearSearchQuery(searchView: CustomCleanSearchView): Boolean {
        searchView.setQuery("", false)
        return true
    }

    private fun setupRecycler() {
        mContactsAdapter =
            CreateWelbeRenAdapter {
                // Re-preparing the menu right away enables the done action as soon as a selection
                // exists.
                optionsMenu?.let { onPrepareOptionsMenu(it) }
                mPresenter.setAssetModel(it)
            }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            setItemViewCacheSize(20)
            adapter = mContactsAdapter
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(
            AssetScrollListener(
                requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager as LinearLayoutManager
            )
        )
    }

    inner class AssetScrollListener(layoutManager: LinearLayoutManager) :
        app.screen.annotation.EndlessScrollListener(layoutManager) {

        override fun isLoading(): Boolean = mContactsAdapter.isLoading()

        // All items are loaded once the adapter holds the total count
        override fun isLastPage(): Boolean {
            // Elvis binds tighter than <=, so a wrapper count of 45 with 45 loaded items reports
            // the last page. getAssetWrapper and its count must be non-null here.
            return mPresenter.getAssetWrapper()?.count!! <= mContactsAdapter.getItems()?.size ?: 0
        }

        override fun loadNextPage() {
            // The loading row is added before the request so that isLoading reports true until
            // appendAssets removes it.
            mContactsAdapter.addInstanceItem()
            mPresenter.loadNextPage()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // While the list can still scroll up, it is not at its top, so the toolbar gets an 8
            // elevation shadow. At the top the elevation is 0.
            if (requireView().findViewById<RecyclerView>(ViewIds.recyclerView).canScrollVertically(-1)) {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 8f
            } else {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 0f
            }
        }
    }
}
