/*
 * Lets the user pick one contact for a task and pass it to the injected CreateTaskPresenter. The
 * presenter pushes data back through the ContactSelectionView callbacks: full lists, appended
 * pages, the empty state and a preselected contact. When the adapter reports a selection, the
 * fragment refreshes the done item and hands the contact to the presenter. Search text goes to the
 * presenter, and scrolling near the bottom requests the next page. Injection happens in onCreate
 * and the adapter is built in onActivityCreated. Menu and presenter callbacks use the adapter, so
 * they depend on that order.
 */
package app.crm.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import createtask.ContactSelectionView
import createtask.CreateTaskPresenter
import app.injection3.BaseFragment
import global.RouterProvider
import app.taskdetail.getRouter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_create_task_contact.*
import ui.listeners.MenuExpandListener
import app.screen.annotation.EndlessScrollListener
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class CreateTaskContactFragment : BaseFragment(), ContactSelectionView {

    override val layoutRes: Int = R.layout.fragment_create_task_contact

    @Inject
    lateinit var mPresenter: CreateTaskPresenter

    private lateinit var mContactsAdapter: ContactsAdapter

    private var menu: Menu? = null

    private val searchQueryListener = object : SearchView.OnQueryTextListener {

        private var lastQuery: String = ""

        override fun onQueryTextChange(s: String): Boolean {
            // Skips changes where the query was empty and stays empty. Clearing a non-empty query
            // is still reported: after "ab", an empty string sends ("", 0).
            if (lastQuery != "" || s.isNotEmpty()) {
                mPresenter.onSearchTextChanged(s, s.length)
            }
            lastQuery = s

            // Returning false leaves SearchView's default handling in place.
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            mPresenter.onSearchTextChanged(query, query.length)
            return false
        }

    }

    private fun setupContactsList() {
        // Calls onPrepareOptionsMenu directly with the stored menu, so the done item reflects the
        // new selection at once.
        mContactsAdapter = ContactsAdapter {
            menu?.let { m -> onPrepareOptionsMenu(m) }
            mPresenter.setContactModel(it)
        }
        with(vRecyclerView) {
            setItemViewCacheSize(20)
            adapter = mContactsAdapter
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
            // ContactsScrollListener casts this to LinearLayoutManager, so the manager must be
            // assigned first.
            addOnScrollListener(ContactsScrollListener(layoutManager))
        }

    }

    override fun isBackEnabled(): Boolean {
        mPresenter.closeScreen()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupContactsList()
        setToolbarTitle(R.string.contact_text)
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick { mPresenter.closeScreen() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate. The parent fragment must implement RouterProvider, or the
        // cast throws.
        App.instance.getCreateTaskContactComponent((parentFragment as RouterProvider).getRouter()).inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Clears any existing items so the search and done items are not added twice.
        menu.clear()

        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)

        // Kept so the adapter callback can refresh the menu later.
        this.menu = menu

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.instance.clearCreateTaskLocationComponent()
        super.onDestroy()
    }

    override fun appendContacts(contacts: List<CreateTaskListContactModel>) {
        // Removes the placeholder that loadNextPage added before appending the new page.
        mContactsAdapter.removeLoadingItem()
        mContactsAdapter.addAllItems(contacts)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The event is still passed to super, and its result is returned.
            R.id.action_done -> mPresenter.onContactAttached()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        val searchItem = menu.findItem(R.id.action_search)

        val scItem = menu.findItem(R.id.action_done)

        // Done is enabled, with the matching icon, only while the adapter holds a selection.
        scItem?.isEnabled = mContactsAdapter.hasSelection()

        scItem?.setIcon(if (mContactsAdapter.hasSelection()) R.drawable.ic_done else R.drawable.ic_done_disable)

        // Requires an action_search item whose action view is a CustomCleanSearchView; otherwise
        // the cast throws.
        val searchView = searchItem?.actionView as CustomCleanSearchView

        // Hides done while search is expanded. Returning true lets the expand or collapse go
        // ahead.
        searchItem.setOnActionExpandListener(object : MenuExpandListener() {
            override fun onActionExpandChanged(expanded: Boolean, item: MenuItem?): Boolean {
                scItem?.isVisible = !expanded
                return true
            }

        })

        // Empties the query without submitting it. Returning true marks the close as handled, so
        // SearchView skips its default close behavior.
        searchView.setOnCloseListener { clearSearchQuery(searchView) }
        searchView.setOnQueryTextListener(searchQueryListener)


        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this call, none of the options-menu callbacks above would run.
        setHasOptionsMenu(true)
        navigationDelegate.attach(this)
        delegateBottomBar.update()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun clearSearchQuery(searchView: CustomCleanSearchView): Boolean {
        searchView.setQuery("", false)
        return true
    }

    fun providePresenter(): CreateTaskPresenter = mPresenter

    /** The presenter, in the form the view's presenter binder asks for it. */
    fun presenterAccessor() = providePresenter()

    override fun showSelectedContact(data: CreateTaskListContactModel) {
        // Uses -1 because the row index is unknown here. It also triggers the adapter callback,
        // which calls presenter.setContactModel and refreshes the menu again.
        mContactsAdapter.setSelectedContact(data, -1)
    }

    override fun showEmptyState() {
        ViewUtils.show(groupNoResultSearch)
    }

    override fun hideEmptyState() {
        ViewUtils.hide(groupNoResultSearch)
    }

    override fun showContacts(contacts: List<CreateTaskListContactModel>) {
        // Replaces the whole list, for example after a new search; appendContacts extends it
        // instead.
        mContactsAdapter.replaceItems(contacts)
    }

    inner class ContactsScrollListener(mLinearLayoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(mLinearLayoutManager as LinearLayoutManager) {

        /**
         * Calling when we hit bottom.
         */
        override fun loadNextPage() {
            // Adds a loading row before asking the presenter for the next page; appendContacts
            // removes it.
            mContactsAdapter.addInstanceItem()
            mPresenter.loadMoreContacts()
        }

        /**
         * If all contacts are already loaded
         */
        override fun isLastPage(): Boolean {
            // True once the total count in the presenter's last wrapper is at most the number of
            // adapter items. For example, a count of 40 with 40 items stops paging. This throws if
            // no wrapper has been loaded yet.
            return mPresenter.lastContactWrapper?.count!! <= (mContactsAdapter.items?.size ?: 0)
        }

        /**
         * If a page is currently loading
         */
        override fun isLoading(): Boolean {
            return mContactsAdapter.isLoading
        }

        /**
         * OnScrolledListener for toolbar elevation.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            super.onScrolled(recyclerView, dx, dy)

            // If recycler view scrolled to top, elevation of appbar will be set to 0f.
            if (vRecyclerView.canScrollVertically(-1)) {
                // There is content above the first visible row, so the toolbar gets a shadow.
                vToolbar?.elevation = 8f
            } else {
                vToolbar?.elevation = 0f
            }

        }

    }

    companion object


}
