/*
 * Shows a searchable, paged list of assignees and lets the user pick one, forwarding every user
 * action to the injected Moxy presenter. The presenter pushes results back through showAssignees,
 * appendAssignees, showSelected, resetSearch and setSubmitEnabled. Row taps, the option row, the
 * radio button and search text all go to the presenter, and each selection change calls
 * onPrepareOptionsMenu again with the cached menu so the done item is refreshed. Paging is driven
 * by AssigneeScrollListener: it adds a loading row, asks for the next page, and appendAssignees
 * removes that row before adding the new items.
 */
package app.ui.assignee

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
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
import utils.ViewUtils
import createtask.AssigneeListPresenter
import createtask.AssigneeListView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.listeners.MenuExpandListener
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.presentation.ui.view.CustomCleanSearchView

class AssigneeFragment : BaseFragment(), AssigneeListView {

    private lateinit var mAdapter: AssigneeAdapter
    /**
     * Menu cached in onCreateOptionsMenu, so click handlers can re-run onPrepareOptionsMenu; it
     * stays null until the menu is created, and those refreshes are skipped until then.
     */
    private var optionsMenu: Menu? = null

    @InjectPresenter
    @Inject
    lateinit var mPresenter: AssigneeListPresenter

    @ProvidePresenter
    fun getPresenterAlias() = mPresenter

    private val layoutId = R.layout.fragment_create_task_assignee

    override val layoutRes get() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mPresenter is already set when the base class
        // starts. The parent fragment must exist and implement RouterProvider, otherwise the cast
        // throws.
        App.instance.createTaskAssigneeComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by other fragments, so only this screen's search and done actions
        // remain.
        menu.clear()
        inflater.inflate(R.menu.menu_create_task_search_attributes, menu)
        optionsMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        App.instance.backlogListComponent
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun hideEmptyState() {
        ViewUtils.hide(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun showEmptyState() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun showAssignees(data: List<CreateTaskListAssigneeModel>) {
        Log.d(getLogTag(), "setAdapterData: $data")
        mAdapter.replaceItems(data)
    }

    override fun appendAssignees(data: List<CreateTaskListAssigneeModel>) {
        mAdapter.removeLoadingItem()
        mAdapter.addAllItems(data)
    }

    override fun showSelected(assigneeModel: CreateTaskListAssigneeModel) {
        mAdapter.selectAssignee(assigneeModel, -1)
    }

    override fun resetSearch() = mAdapter.clearSelection()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            mPresenter.confirmSelection()
        }
        // Done is handled here but still passed to super, so the base class can react to it too.
        return super.onOptionsItemSelected(item)
    }

    override fun isBackEnabled(): Boolean {
        // The presenter is told about the back press, while the base class still decides the
        // returned value.
        mPresenter.goBack()
        return super.isBackEnabled()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // The listener is detached before isChecked is set, so this programmatic change does not
        // fire onOptionSelected back into the presenter; it is re-attached afterwards.
        requireView().findViewById<RadioButton>(ViewIds.radioAssigneeOption).setOnCheckedChangeListener(null)
        requireView().findViewById<RadioButton>(ViewIds.radioAssigneeOption).isChecked = enabled
        setupRadioListener()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        val doneItem = menu.findItem(R.id.action_done)
        // Done is usable when a row is selected or the current user is already the assignee; the
        // icon below follows the same condition.
        doneItem?.isEnabled = mAdapter.hasSelection() || mPresenter.isCurrentUserAssignee()
        doneItem?.setIcon(if (mAdapter.hasSelection() || mPresenter.isCurrentUserAssignee()) {
            aldalia.com.aldalia.R.drawable.ic_done
        } else {
            aldalia.com.aldalia.R.drawable.ic_done_disable
        })

        // The menu must contain action_search with a CustomCleanSearchView action view, otherwise
        // this cast throws.
        val searchView = searchItem?.actionView as CustomCleanSearchView
        searchItem.setOnActionExpandListener(object : MenuExpandListener() {
            override fun onActionExpandChanged(isActionExpanded: Boolean, item: MenuItem?): Boolean {
                // Hides done while the search field is expanded and shows it again on collapse;
                // the listener is replaced on every prepare call.
                doneItem?.isVisible = !isActionExpanded
                return true
            }
        })
        // Clears the query with submit, so the presenter receives an empty search. Returning true
        // stops SearchView's default close handling.
        searchView.setOnCloseListener { clearSearch(searchView) }
        searchView.setOnQueryTextListener(searchListener)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecycler()
        setToolbarTitle(aldalia.com.aldalia.R.string.assignee)
        setToolbarNavigationIcon(aldalia.com.aldalia.R.drawable.ic_arrow_left_blue)
        setToolbarNavigationClick { mPresenter.goBack() }
        requireView().findViewById<LinearLayout>(ViewIds.layoutAssigneeOption)
                .setOnClickListener {
                    // Passes the row's current selected state to the presenter, then refreshes the
                    // done item.
                    mPresenter.onOptionSelected(requireView().findViewById<LinearLayout>(ViewIds.layoutAssigneeOption).isSelected)
                    optionsMenu?.let { it1 -> onPrepareOptionsMenu(it1) }
                }

        setupRadioListener()
    }

    private fun setupRadioListener() {
        requireView().findViewById<RadioButton>(ViewIds.radioAssigneeOption).setOnCheckedChangeListener { _, _ ->
            mPresenter.onOptionSelected(requireView().findViewById<LinearLayout>(ViewIds.layoutAssigneeOption).isSelected)
            optionsMenu?.let { it1 -> onPrepareOptionsMenu(it1) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true)
        getNavigationDelegate().attach(this)
        delegateBottomBar.refresh()
        super.onViewCreated(view, savedInstanceState)
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        // Last text seen, starting empty, so empty-to-empty change events are ignored.
        private var previousQuery: String = ""
        override fun onQueryTextChange(searchText: String): Boolean {
            // Skips only when both old and new text are empty, such as an empty event when search
            // opens. Clearing "ab" to "" still reaches the presenter, because the previous query
            // was not empty.
            if (previousQuery != "" || searchText.isNotEmpty()) {
                mPresenter.onSearchTextChanged(searchText, searchText.length)
            }
            previousQuery = searchText
            // Returning false leaves SearchView's default handling in place.
            return false
        }

        override fun onQueryTextSubmit(searchText: String): Boolean {
            mPresenter.onSearchTextChanged(searchText, searchText.length)
            return false
        }
    }

    private fun clearSearch(searchView: CustomCleanSearchView): Boolean {
        searchView.setQuery("", true)
        return true
    }

    override fun clearViews() {
        // No cached views to clear.
    }

    private fun setupRecycler() {
        // Each tap selects through the presenter and then re-evaluates the done item.
        mAdapter = AssigneeAdapter {
            mPresenter.selectAssignee(it)
            optionsMenu?.let { menu -> onPrepareOptionsMenu(menu) }
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerAssignees).apply {
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }

        with(requireView().findViewById<RecyclerView>(ViewIds.recyclerAssignees)) {
            // layoutManager here is the RecyclerView's own, set just above; the listener casts it
            // to LinearLayoutManager, so it must be added after that assignment.
            this.addOnScrollListener(AssigneeScrollListener(layoutManager))
        }
    }

    inner class AssigneeScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is true once the list has moved away from its top; the
            // toolbar then gets elevation 8, and 0 back at the top.
            if (requireView().findViewById<RecyclerView>(ViewIds.recyclerAssignees).canScrollVertically(-1)) {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 8f
            } else {
                requireView().findViewById<Toolbar>(ViewIds.toolbar)?.elevation = 0f
            }
        }

        override fun loadNextPage() {
            // A placeholder loading row is added before the request; appendAssignees removes it
            // when the page arrives.
            mAdapter.addInstanceItem()
            mPresenter.loadNextPage()
        }

        override fun isLoading(): Boolean {
            // Elvis binds tighter than <=, so null adapter items count as 0. For example, a count
            // of 40 with 40 items gives true, and with 25 items gives false.
            return mPresenter.lastResponse?.count!! <= mAdapter.items?.size ?: 0
        }

        override fun isLastPage(): Boolean {
            return mAdapter.isLoading()
        }
    }

    companion object
}
