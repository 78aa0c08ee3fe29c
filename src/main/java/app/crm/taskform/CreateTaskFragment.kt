/*
 * Shows a paged, filterable list of task forms and lets the user pick one and save it. The
 * presenter pushes pages and filter results in through showForms, appendForms and the
 * empty/content states. The fragment forwards search text, selection, save and next-page requests
 * back to the presenter. The options menu is re-prepared after each selection, so the done action
 * is enabled only while the adapter has a selection. A scroll listener raises the toolbar once the
 * list leaves the top and asks for more pages until the loaded item count reaches the wrapper's
 * count.
 */
package app.crm.taskform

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
import app.screen.annotation.EndlessScrollListener
import createtask.CreateTaskFormPresenter
import createtask.CreateTaskFormView
import javax.inject.Inject
import ui.listeners.MenuExpandListener
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class CreateTaskFragment : BaseFragment(), CreateTaskFormView {

    companion object

    @Inject
    lateinit var mPresenter: CreateTaskFormPresenter
    private lateinit var mAdapter: TaskListFormAdapter
    private var menu: Menu? = null

    override val layoutRes: Int = R.layout.fragment_create_task_form

    val presenterAlias: CreateTaskFormPresenter get() = mPresenter

    /**
     * The same listener object is attached on every onPrepareOptionsMenu call, so lastQuery
     * survives those re-attachments.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        private var lastQuery = ""

        override fun onQueryTextChange(newText: String): Boolean {
            // Going from "ab" to "" still filters with "" (length 0), which restores the full
            // list.
            if (lastQuery != "" || newText.isNotEmpty()) { // skip empty text while the previous query was empty as well
                mPresenter.filterForms(
                    filter = newText,
                    query = newText.length
                )
            }
            lastQuery = newText
            // Returning false leaves the search view's default handling in place.
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            mPresenter.filterForms(
                filter = query,
                query = query.length
            )
            return false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and requires the parent fragment to be a
        // RouterProvider.
        val injector = App.instance
            .getCreateTaskFormComponent((parentFragment as RouterProvider).router)
        injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun setupRecycler() {
        // A tap stores the selection in the presenter, then re-prepares the saved menu so the done
        // item picks up the new selection state.
        this.mAdapter = TaskListFormAdapter { model ->
            mPresenter.setSelectedForm(model)
            menu?.let { menu ->
                onPrepareOptionsMenu(menu)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCreateTask).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
            // Receives the layout manager set on the line above; its constructor casts it to
            // LinearLayoutManager.
            addOnScrollListener(TaskListScrollListener(layoutManager))
        }
    }

    override fun isBackEnabled(): Boolean {
        // Tells the presenter to go back, then returns whatever the base class decides.
        mPresenter.goBack()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The recycler is set up here because the view already exists at this point.
        setupRecycler()
        //region <Actionbar>
        setToolbarTitle(R.string.forms)
        // arrow back
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick {
            mPresenter.goBack()
        }
        //endregion
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)
        // Kept so that selection clicks can call onPrepareOptionsMenu again.
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.instance.clearCreateTaskFormComponent()
        super.onDestroy()
    }

    override fun appendForms(list: List<CreateTaskListFormModel>?) {
        // Removes the loading row added by loadNextPage before appending the new page.
        mAdapter.removeLoadingItem()
        mAdapter.addAllItems(list)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //noinspection SimplifiableIfStatement
        when (item.itemId) {
            R.id.action_done -> {
                // Saving is handled by the presenter; the item still goes on to the base handler.
                mPresenter.saveSelectedForm()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on each menu preparation and after every selection. Each run refreshes the done item
     * and re-binds the search listeners.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        val doneItem = menu.findItem(R.id.action_done)
        doneItem?.let { item ->
            item.isEnabled = mAdapter.hasSelection()
            item.setIcon(if (mAdapter.hasSelection()) R.drawable.ic_done else R.drawable.ic_done_disable)
        }
        // Throws if the search item is missing or its action view is not a CustomCleanSearchView.
        val searchView = searchItem?.actionView as CustomCleanSearchView
        searchItem.setOnActionExpandListener(ActionExpandListener(doneItem))
        searchView.setOnCloseListener { clearSearchView(searchView) }
        searchView.setOnQueryTextListener(searchListener)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * While the search field is expanded the done action is hidden, and it comes back when the
     * field collapses.
     */
    class ActionExpandListener constructor(private val doneItem: MenuItem?) : MenuExpandListener() {
        override fun onActionExpandChanged(expanded: Boolean, menuItem: MenuItem?): Boolean {
            doneItem?.isVisible = !expanded
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests an options menu so onCreateOptionsMenu and onPrepareOptionsMenu are called.
        setHasOptionsMenu(true)
        navigationDelegate.register(this)
        delegateBottomBar.show()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Setting an empty query triggers onQueryTextChange, so a non-empty filter is reset. Returning
     * true marks the close as handled.
     */
    private fun clearSearchView(searchView: CustomCleanSearchView): Boolean {
        searchView.setQuery("", false)
        return true
    }

    override fun showSelectedForm(formModel: CreateTaskListFormModel) {
        // The second argument is passed to the adapter as -1.
        mAdapter.select(formModel, -1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showForms(list: List<CreateTaskListFormModel>?) {
        // Replaces the whole list, unlike appendForms, which adds a page.
        mAdapter.replaceItems(list)
    }


    override fun showContent() {
        // Hides the no-results group; showEmptyState shows it again.
        ViewUtils.hide(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }


    override fun showEmptyState() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }


    // region Inner classes
    inner class TaskListScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The elevation is 8 while the list can still scroll up, meaning it is not at the top,
            // and 0 at the top.
            when (this@CreateTaskFragment.requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCreateTask).canScrollVertically(-1)) {
                true -> this@CreateTaskFragment.view?.findViewById<Toolbar>(ViewIds.toolbarBase)?.elevation = 8f
                else -> this@CreateTaskFragment.view?.findViewById<Toolbar>(ViewIds.toolbarBase)?.elevation = 0f
            }
        }

        override fun loadNextPage() {
            // Adds the loading row that appendForms later removes, then asks the presenter for the
            // next page.
            mAdapter.addInstanceItem()
            mPresenter.loadNextPage()
        }

        /**
         * The last page is reached once the adapter holds at least the wrapper's count. For
         * example, with a count of 45 and 45 items it is true, and with 40 items it is false.
         */
        override fun isLastPage(): Boolean = mPresenter.getFormWrapper()?.count!! <= (mAdapter.items?.size ?: 0)
        /**
         * Defers to the adapter's loading flag so the listener does not request another page while
         * one is loading.
         */
        override fun isLoading(): Boolean = mAdapter.isLoading
    }
}
