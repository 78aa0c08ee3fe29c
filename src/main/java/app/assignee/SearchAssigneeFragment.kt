/*
 * Assignee search screen: it forwards typed text, item taps, clear, back and done clicks to
 * SearchAssigneePresenter, and it draws what the presenter pushes back through SearchAssigneeView.
 * The presenter is injected in onCreate from a component built with the parent fragment's router.
 * The view listeners are wired in onViewCreated. Paging is driven by an inner endless-scroll
 * listener that compares the presenter's totalCount with the adapter's item count. The confirmed
 * selection leaves the screen as a fragment result.
 */
package app.assignee

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.assignees.AssigneeAdapter
import app.screen.annotation.EndlessScrollListener
import app.screen.annotation.isLoading
import extensions.setVisible
import extensions.show
import javax.inject.Inject
import ui.listeners.EditTextWatcher
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class SearchAssigneeFragment : BaseFragment(), SearchAssigneeView {

    companion object {
        fun newInstance(): SearchAssigneeFragment {
            return SearchAssigneeFragment()
        }
    }

    @Inject
    lateinit var presenter: SearchAssigneePresenter

    private val layoutId = R.layout.fragment_search

    /**
     * Item taps toggle selection in the presenter, which pushes the updated selection back through
     * setSelectedAssignees. The lambda reads the lateinit presenter only when an item is tapped,
     * which is after injection.
     */
    private val adapter = AssigneeAdapter { item -> presenter.toggleSelection(item) }

    /**
     * Every keystroke is forwarded unfiltered; debouncing and empty-text handling happen in the
     * presenter.
     */
    private val searchTextWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onSearchTextChanged(s.toString())
        }
    }

    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The parent fragment must implement RouterProvider,
        // or the cast throws ClassCastException.
        App.instance.getAssignedSearchComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearTaskListComponentReset()
    }

    override fun onStop() {
        super.onStop()
        delegateBottomBar.hide()
    }

    /**
     * The same string is used as both the fragment-result request key and the bundle key. The list
     * is copied into an ArrayList because putParcelableArrayList requires one.
     */
    override fun returnSelectedAssignees(items: List<CreateTaskListAssigneeModel>) {
        val bundle = Bundle().apply {
            putParcelableArrayList("BUNDLE_ASSIGNED_SEARCH", ArrayList(items))
        }
        this.setFragmentResult("BUNDLE_ASSIGNED_SEARCH", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivSearchBack).setOnClickListener { view1->
            //UI thread
            onBackClick(view1)
        }
        requireView().findViewById<AppCompatImageButton>(ViewIds.btnSearchDone).let { button ->
            button.setOnClickListener { view2 ->
                //UI thread
                onDoneClick(view2)
            }
            button.show()
        }
        // Shown at first because the search box starts empty; after that the presenter toggles it
        // as the text and the result count change.
        requireView().findViewById<Group>(ViewIds.groupNoResultSearch).let { group ->
            group.show()
        }
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(searchTextWatcher)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener { view1 ->
            //UI thread
            onClearClick(view1)
        }
        // The scroll listener casts the layout manager to LinearLayoutManager, so the
        // LinearLayoutManager must be set before the listener is created.
        requireView().findViewById<RecyclerView>(ViewIds.rvSearch).let { assigneeList ->
            assigneeList.setLayoutManager(LinearLayoutManager(requireContext()))
            assigneeList.setAdapter(adapter)
            assigneeList.addOnScrollListener(SearchAssigneeScrollListener(assigneeList.layoutManager))
        }
    }

    private fun onBackClick(e: View) {
        //UI thread
        presenter.goBack()
    }

    private fun onDoneClick(e: View) {
        //UI thread
        presenter.confirmSelection()

    }

    /**
     * Clearing the text fires the watcher with an empty string, so the presenter hides the clear
     * button and clears the results.
     */
    private fun onClearClick(e: View) {
        //UI thread
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()

    }

    override val layoutRes: Int
        get() = layoutId

    /** The presenter in the form the tree's binder (TaskListPresenterFactory) asks for it. */
    fun getPresenterInstance(): SearchAssigneePresenter = presenter

    fun providePresenter(): SearchAssigneePresenter {
        return presenter
    }

    override fun showAssignees(items: List<CreateTaskListAssigneeModel>) {
        //UI thread
        adapter.replaceItems(items)
    }

    override fun hideLoading() {
        //UI thread
        adapter.hideLoading()
    }

    override fun showLoading() {
        //UI thread
        adapter.showLoading()
    }

    override fun clearResults() {
        //UI thread
        adapter.clearItems()
    }

    override fun appendResults(data: List<CreateTaskListAssigneeModel>) {
        //UI thread
        adapter.addItems(data)
    }

    override fun setClearButtonVisible(visible: Boolean) {
        //UI thread
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setVisible(visible)
    }

    override fun setNoResultsVisible(visible: Boolean) {
        //UI thread
        requireView().findViewById<Group>(ViewIds.groupNoResultSearch).setVisible(visible)
    }

    override fun setSelectedAssignees(items: List<CreateTaskListAssigneeModel>) {
        //UI thread
        adapter.setAssignees(items)
    }

    inner class SearchAssigneeScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        /**
         * True once the adapter holds at least totalCount items. With totalCount 45 it is false at
         * 40 items and true at 45. Before any response totalCount is 0, so it is true.
         */
        override fun isLoading(): Boolean {
            return presenter.totalCount <= adapter.items.size
        }

        override fun isLastPage(): Boolean {
            return adapter.isLoading
        }

        override fun loadNextPage() {
            presenter.loadNextPage()
        }

    }


}
