/*
 * Shows a searchable, paged list of assignees and hands the chosen one back to the parent fragment
 * as a fragment result. Dagger injects the presenter in onCreate using the router of the parent
 * fragment, which must implement RouterProvider, and Moxy receives that same instance through
 * providePresenter. Each edit of the search field goes to the presenter. The presenter calls back
 * through the AssigneeSearchView methods to fill, append to or clear the adapter, and to toggle
 * the clear button, btnSearch and the no-results group. Tapping a row highlights it, and btnSearch
 * then returns that row and resets the router.
 */
package assignee

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignees.AssigneeAdapter
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail.getRouter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.screen.annotation.EndlessScrollListener
import app.screen.annotation.isLoading
import utils.ViewUtils
import ui.listeners.EditTextWatcher
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeSearchFragment : BaseFragment(), AssigneeSearchView {

    @Inject
    @InjectPresenter
    lateinit var presenter: AssigneeSearchPresenter
    private val layoutId = R.layout.fragment_search
    /**
     * The row callback reads presenter only when a row is clicked, so building the adapter before
     * injection never touches the lateinit field.
     */
    private val adapter = AssigneeAdapter { presenter.selectAssignee(it) }

    /**
     * Returns the injected field, so Moxy uses the Dagger-built presenter; if this is called
     * before onCreate injects, the lateinit access throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): AssigneeSearchPresenter = presenter

    /** The presenter in the form the tree's binder (TaskListAssigneePresenterProvider) asks for it. */
    fun requirePresenter(): AssigneeSearchPresenter = presenter

    /**
     * The same string is both the request key and the bundle key. The fragment-ktx
     * setFragmentResult posts to the parent fragment manager, so a listener there must use this
     * key for both to read the parcelable.
     */
    override fun returnSelectedAssignee(item: CreateTaskListAssigneeModel) {
        val bundle = Bundle().apply {
            putParcelable("BUNDLE_ASSIGNED_SEARCH", item)
        }

        setFragmentResult("BUNDLE_ASSIGNED_SEARCH", bundle)
    }

    /**
     * Resets the router through the presenter before returning whatever the base class decides, so
     * each back press triggers a reset.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is assigned before any base-class
        // setup that may request it. A parent that is null or is not a RouterProvider makes the
        // cast throw.
        App.instance.getSingleAssignedSearchComponent((parentFragment as RouterProvider).getRouter())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Drops the App-held component once the screen has started; the already injected presenter
        // stays in this fragment's field.
        App.instance.clearSingleAssignedSearchComponent()
    }

    override fun onPause() {
        super.onPause()
        delegateBottomBar.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDelegate.register(this)

        // The back icon resets the router through the presenter, the same path a back press takes.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener { onAddClicked() }

        val searchButton = requireView().findViewById<AppCompatImageButton>(ViewIds.btnSearch)
        searchButton.setOnClickListener { onSearchClicked() }
        // Hidden until an assignee is highlighted.
        ViewUtils.hide(searchButton)

        val emptyGroup = requireView().findViewById<Group>(ViewIds.groupNoResultSearch)
        ViewUtils.hide(emptyGroup)

        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch)
            .addTextChangedListener(searchTextWatcher)

        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText)
            .setOnClickListener {  onClearClicked() }

        val listView = requireView().findViewById<RecyclerView>(ViewIds.rvSearch)
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = adapter
        listView.addOnScrollListener(PaginationScrollListener(listView.layoutManager as LinearLayoutManager))
    }

    private fun onAddClicked() {
        presenter.navigateBack()
    }

    private fun onSearchClicked() {
        presenter.confirmSelection()
    }

    private fun onClearClicked() {
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
    }

    override val layoutRes: Int get() {
        return layoutId
    }

    /**
     * Property initializers run during construction, so this watcher exists before onViewCreated
     * attaches it. Every edit sends the full current text, and the presenter does the debouncing.
     */
    private val searchTextWatcher: EditTextWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onQueryChanged(s.toString())
        }
    }

    override fun showAssignees(data: List<CreateTaskListAssigneeModel>) {
        adapter.replaceItems(data)
    }

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    /**
     * The presenter calls this when the query is emptied, and it removes all rows from the
     * adapter.
     */
    override fun showLoadMoreIndicator() {
        adapter.clearItems()
    }

    /**
     * Adds a following page after the existing rows, whereas showAssignees replaces them with a
     * fresh first page.
     */
    override fun appendAssignees(data: List<CreateTaskListAssigneeModel>) {
        adapter.addItems(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setClearButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText), visible)
    }

    /**
     * Gives the adapter a one-item list through setAssignees and reveals btnSearch, which
     * onViewCreated hid, so the selection can now be confirmed.
     */
    override fun highlightAssignee(item: CreateTaskListAssigneeModel) {
        adapter.setAssignees(listOf(item))
        ViewUtils.show(requireView().findViewById<AppCompatImageButton>(ViewIds.btnSearch))
    }

    override fun setNoResultsVisible(visible: Boolean) {
       ViewUtils.setVisible(requireView().findViewById<Group>(ViewIds.groupNoResultSearch), visible)
    }

    /**
     * Inner so it can reach presenter and adapter. EndlessScrollListener decides when to call
     * loadNextPage, which requests the page after the last one received.
     */
    inner class PaginationScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {
        override fun isLoading(): Boolean {
            return presenter.getTotalCount() <= adapter.items.size
        }

        override fun isLastPage(): Boolean {
            return adapter.isLoading
        }

        override fun loadNextPage() {
            presenter.loadNextPage()
        }
    }

    companion object {

        fun create() = AssigneeSearchFragment()

        /** The form AssigneeSearchRoute calls. */
        fun newInstance() = create()

    }

}
