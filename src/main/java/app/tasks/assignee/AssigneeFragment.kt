/*
 * Screen that lists assignees page by page and lets the user pick one, passing the pick back to
 * the caller as a fragment result. Clicks on the list and toolbar go to AssigneePresenter, and the
 * presenter calls back through the AssigneeView methods to update the adapter. The presenter comes
 * from a subcomponent built in onCreate from the parent fragment's router and released in
 * onDestroy. A selection can arrive in three ways: the arguments bundle, a list click, or a
 * one-shot result from the search screen.
 */
package app.tasks.assignee

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignees.AssigneeAdapter
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar

class AssigneeFragment : BaseFragment(), AssigneeView {

    companion object Factory {
        /**
         * An arguments bundle is always set, so arguments is never null; the assignee is stored
         * under "BUNDLE_ASSIGNED" only when item is non-null.
         */
        fun newInstance(item: CreateTaskListAssigneeModel?): AssigneeFragment {
            return AssigneeFragment().also {
                val args = Bundle()
                item?.let { args.putParcelable("BUNDLE_ASSIGNED", it) }
                it.arguments = args
            }
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_crm_common

    @Inject
    lateinit var presenter: AssigneePresenter

    /**
     * A row click goes to the presenter, which stores the pick and calls setSelectedAssignee back
     * on this fragment.
     */
    private val adapter = AssigneeAdapter { presenter.selectAssignee(it) }

    fun providePresenter(): AssigneePresenter = presenter

    /** The presenter, in the form the view's presenter binder asks for it. */
    fun currentPresenter() = providePresenter()

    /**
     * Tells the presenter to reset the router, then returns whatever the base class decides.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    @Suppress("DEPRECATION")
    override fun returnAssignee(item: CreateTaskListAssigneeModel) {
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_ASSIGNED", item)
        setFragmentResult("BUNDLE_ASSIGNED", bundle);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before loadFirstPage, which both need the
        // presenter. The parent must be a RouterProvider: a missing parent or another type makes
        // the cast throw.
        App.instance
            .getSingleAssigneeComponent((parentFragment as RouterProvider).router)
            .inject(this)
        super.onCreate(savedInstanceState)
        presenter.loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the assignee component held on App once this screen is destroyed.
        App.instance.clearAssignedComponent()
    }

    override fun onResume() {
        super.onResume()

        delegateBottomBar.show()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.bind(this)

        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CustomToolbar>(ViewIds.toolbar)
        toolbar.setOnLeftClickListener(::handleLeftClick)
        toolbar.setOnRightClickListener(::handleRightClick)
        // The right toolbar button confirms the selection, and its before-click listener opens the
        // search screen.
        toolbar.setOnBeforeRightClickListener(::handleBeforeRightClick)

        toolbar.title = getString(R.string.assignee_text)

        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // The layout manager is set before the scroll listener is built, because
            // PagingScrollListener casts it to LinearLayoutManager.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AssigneeFragment.adapter
            addOnScrollListener(PagingScrollListener(layoutManager))
        }

        // Applies any assignee passed through newInstance; if none was passed, this gets null and
        // the presenter's selection is cleared.
        presenter.restoreSelection(arguments?.getParcelable("BUNDLE_ASSIGNED"))
    }

    private fun handleLeftClick(view: View) {
        presenter.goBack()
    }

    private fun handleRightClick(view: View) {
        presenter.confirmSelection()
    }

    private fun handleBeforeRightClick(view: View) {
        presenter.openSearchScreen()
    }

    override fun showAssignees(posts: List<CreateTaskListAssigneeModel>) {
        adapter.replaceItems(posts)
    }

    override fun showLoading() {
        adapter.hideLoading()
    }

    override fun hideLoading() {
        adapter.showLoading()
    }

    override fun showRetry() {
        // Clears the list before the first page loads.
        adapter.clearItems()
    }

    override fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>) {
        adapter.addItems(assignees)
    }

    override fun setSelectedAssignee(item: CreateTaskListAssigneeModel) {
        // Sets the single selected assignee in the adapter, so only one is marked at a time.
        adapter.setAssignees(listOf(item))
    }

    override fun openSearch() {
        // Registers a listener for the search screen's result before the presenter navigates
        // there. It clears itself on the first result, so later results are ignored until
        // openSearch runs again.
        setFragmentResultListener("BUNDLE_ASSIGNED_SEARCH") { _, bundle ->
            clearFragmentResultListener("BUNDLE_ASSIGNED_SEARCH")

            presenter.restoreSelection(bundle.getParcelable("BUNDLE_ASSIGNED_SEARCH"))
        }
    }

    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?)
        : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun isLoading(): Boolean {
            // True once the loaded items reach the total reported by the presenter; for example,
            // with a count of 45 this is false at 40 items and true at 45. Before any page has
            // loaded the total is 0, so this is true.
            return presenter.totalCount() <= adapter.items.size
        }

        override fun isLastPage(): Boolean {
            // Returns the adapter's own loading flag.
            return adapter.isLoading
        }

        override fun loadNextPage() {
            presenter.loadNextPage()
        }
    }
}
