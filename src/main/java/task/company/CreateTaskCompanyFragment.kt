/*
 * Screen for choosing one company for a new task, driven by an injected CreateTaskCompanyPresenter
 * whose component is built in onCreate with the parent's router and cleared in onDestroy. A pick
 * in CompanyAdapter re-runs onPrepareOptionsMenu to enable the done action and passes the company
 * to the presenter, and done calls confirmSelection. Search text goes to onQueryChanged, and
 * scrolling near the end adds a loading row and asks for more companies, which appendCompanies
 * swaps in. Back and toolbar navigation both call the presenter's refresh.
 */
package task.company

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import createtask.CompanySelectionView
import createtask.CreateTaskCompanyPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_create_task_company.*
import ui.listeners.MenuExpandListener
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class CreateTaskCompanyFragment : BaseFragment(), CompanySelectionView {

    @Inject
    lateinit var mPresenter: CreateTaskCompanyPresenter

    fun getPresenterAlias() = mPresenter

    override val layoutRes = R.layout.fragment_create_task_company

    private lateinit var mAdapter: CompanyAdapter
    private var optionsMenu: Menu? = null

    override fun isBackEnabled(): Boolean {
        mPresenter.refresh()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setToolbarTitle(R.string.company)
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick { mPresenter.refresh() }
    }

    private fun setupRecyclerView() {
        // optionsMenu is null until onCreateOptionsMenu runs, so before that the done item is not
        // refreshed.
        mAdapter = CompanyAdapter { company ->
            optionsMenu?.run { onPrepareOptionsMenu(this) }
            mPresenter.setSelectedCompany(company)
        }
        with(companies_list) {
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
            // attach the paging scroll listener
            addOnScrollListener(CompanyScrollListener(companies_list.layoutManager as LinearLayoutManager))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and the host must be a parent fragment
        // implementing RouterProvider or the cast throws.
        App.getInstance().getCreateTaskCompanyComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first makes this screen's items replace what the menu held instead of adding to
        // it.
        menu.clear()
        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)
        // Kept so the adapter callback can re-run onPrepareOptionsMenu after a pick.
        optionsMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.getInstance().clearCreateTaskCompanyComponent()
        super.onDestroy()
    }

    override fun showCompanies(companies: List<CreateTaskListCompanyModel>) {
        mAdapter.replaceItems(companies)
    }

    override fun appendCompanies(companies: List<CreateTaskListCompanyModel>) {
        // Drops the loading row that the scroll listener adds before asking for more.
        mAdapter.removeLoadingItem()
        mAdapter.addAllItems(companies)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> mPresenter.confirmSelection()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        val doneItem = menu.findItem(R.id.action_done)

        // Done is enabled, and gets its active icon, only while the adapter holds a selection.
        doneItem?.isEnabled = mAdapter.hasSelection()
        doneItem?.setIcon(if (mAdapter.hasSelection()) R.drawable.ic_done else R.drawable.ic_done_disable)

        val searchView = searchItem?.actionView as CustomCleanSearchView
        searchItem.setOnActionExpandListener(object : MenuExpandListener() {
            override fun onActionExpandChanged(expanded: Boolean, item: MenuItem?): Boolean {
                doneItem?.isVisible = !expanded

                return true
            }
        })

        // Clearing the query fires onQueryTextChange with an empty string; returning true tells
        // SearchView the close is handled, so its default close does not run.
        searchView.setOnCloseListener {
            searchView.setQuery("", false)
            return@setOnCloseListener true
        }

        searchView.setOnQueryTextListener(searchListener)

        super.onPrepareOptionsMenu(menu)
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        private var lastQuery: String = ""

        override fun onQueryTextChange(s: String): Boolean {
            // Skips only an empty-to-empty change: "" to "" is ignored, while "ab" to "" reaches
            // the presenter as ("", 0) so the list can reset.
            if (lastQuery != "" || s.isNotEmpty()) {
                mPresenter.onQueryChanged(s, s.length)
            }
            lastQuery = s
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            mPresenter.onQueryChanged(query, query.length)
            // Returning false leaves the SearchView's default submit handling in place.
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this the options menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true)
        navigationDelegate.register(this)
        delegateBottomBar.hide()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showEmptyState() {
        ViewUtils.show(groupNoResultSearch)
    }

    override fun hideEmptyState() {
        ViewUtils.hide(groupNoResultSearch)
    }

    override fun showSelectedCompany(company: CreateTaskListCompanyModel) {
        // The row index is unknown here, hence -1; the adapter also fires its callback, so the
        // presenter's setSelectedCompany is called with this company.
        mAdapter.selectCompany(company, -1)
    }

    companion object {}

    inner class CompanyScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The toolbar gets a shadow only when the list is scrolled away from its top.
            if (companies_list.canScrollVertically(-1)) {
                toolbar_main?.elevation = 8f
            } else {
                toolbar_main?.elevation = 0f
            }
        }

        override fun loadNextPage() {
            // The loading row goes in before the request so appendCompanies has one to remove.
            mAdapter.addInstanceItem()
            mPresenter.loadMoreCompanies()
        }

        override fun isLoading(): Boolean {
            return mPresenter.lastWrapper?.count!! <= mAdapter.items?.size ?: 0
        }

        override fun isLastPage(): Boolean {
            return mAdapter.isLoading()
        }

    }
}
