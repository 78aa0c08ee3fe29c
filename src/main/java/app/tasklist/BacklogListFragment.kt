/*
 * Shows the backlog task list. The fragment gets its BacklogPresenter injected in onCreate, builds
 * a BacklogTaskAdapter in onActivityCreated, and relays the presenter's view calls (loading, show,
 * append, clear) to that adapter. Callbacks such as search, filter, task creation, visibility and
 * pull-to-refresh go straight to the presenter. The parent fragment is held as item-action and
 * toggle listener between onAttach and onDetach. Paging runs through an inner scroll listener that
 * compares the adapter's item count with the presenter's total count.
 */
package app.tasklist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.screen.annotation.EndlessScrollListener
import javax.inject.Inject
import dg.AppSettings
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.contacts.ItemActionListener as CommonTaskContainerAction
import app.contacts.ToggleListener as HandleFilterStateAction
import app.contacts.LifecycleCallbacks

class BacklogListFragment : BaseFragment(), BacklogView, VisibilityListener, LifecycleCallbacks,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach only when the parent fragment implements the item-action interface, and
     * cleared in onDetach.
     */
    private var containerAction: CommonTaskContainerAction? = null

    /**
     * Set in onAttach only when the parent fragment implements the toggle interface, and cleared
     * in onDetach, so it is null whenever no such parent is attached.
     */
    private var filterStateAction: HandleFilterStateAction? = null

    override val layoutRes = R.layout.fragment_backlog_list

    @Inject
    lateinit var presenter: BacklogPresenter

    private var adapter: BacklogTaskAdapter? = null

    /**
     * The cast of parentFragment throws if there is no parent or the parent is not a
     * RouterProvider. Injection runs before super.onCreate, so presenter is already set when the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // request injection
        App.instance.getBacklogListComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // Keeps up to 20 off-screen rows ready without rebinding them. This is set after
        // setupRecyclerView has attached the adapter.
        requireView().findViewById<RecyclerView>(ViewIds.rvBacklogTasks).setItemViewCacheSize(20)

        // touch events are never consumed
        requireView().findViewById<RecyclerView>(ViewIds.rvBacklogTasks).setOnTouchListener { _, _ ->
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(this)
    }

    /**
     * The parent is captured before super.onAttach, so both listeners are available as early as
     * the base class's attach handling.
     */
    override fun onAttach(context: Context) {
        if (parentFragment is CommonTaskContainerAction) {
            containerAction = parentFragment as CommonTaskContainerAction
        }
        if (parentFragment is HandleFilterStateAction) {
            filterStateAction = parentFragment as HandleFilterStateAction
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()

        containerAction = null
        filterStateAction = null
    }

    override fun onSearchClicked() {
        presenter.openSearch()
    }

    override fun onCreateTaskClicked() {
        presenter.openTaskCreation()
    }

    /**
     * Passes the visibility flag through, and the presenter decides whether a refresh is needed.
     */
    override fun setVisible(isVisible: Boolean) {
        presenter.refreshUnlessLoaded(isVisible)
    }

    fun providePresenter(): BacklogPresenter = presenter

    /**
     * The swipe spinner is switched off right after the refresh is requested. Progress for the
     * reload is then shown only through showLoading and hideLoading on the adapter.
     */
    override fun onRefresh() {
        presenter.refresh()
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Reports enabled exactly when the presenter has a filter applied.
     */
    override fun isEnabled(): Boolean =
        presenter.hasActiveFilter()

    override fun onFilterClicked() {
        presenter.openFilter()
    }

    /**
     * Turns the parent's toggle on. Nothing happens when the parent does not implement it or the
     * fragment is detached.
     */
    override fun onSelectionChanged() {
        filterStateAction?.onToggled(true)
    }

    override fun showLoading() {
        adapter?.showLoading()
    }

    override fun hideLoading() {
        adapter?.hideLoading()
    }

    override fun showTasks(data: List<SimpleTask>) {
        adapter?.replaceItems(data)
    }

    override fun appendTasks(tasks: List<SimpleTask>) {
        adapter?.addItems(tasks)
    }

    override fun clearList() {
        adapter?.clearItems()
    }

    /**
     * The adapter is created only once, so its items outlive a recreated view, and each new
     * RecyclerView is bound to the same instance. isNeedWifiForUploading is true only when the
     * sending-data preference equals 1. It is read only when the adapter is built, so an existing
     * adapter keeps the old value.
     */
    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = BacklogTaskAdapter(
                glideManager = glideManager,
                itemClick = {
                    presenter.openTaskDetail(it.pk)
                },
                dateFormatter = DateFormatter(),
                stateResource = TimeDrawableStyle(requireContext()),
                isNeedWifiForUploading = AppSettings.getSendingDataPreference() == 1
            )
        }
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvBacklogTasks).apply {
            isNestedScrollingEnabled = false
            adapter = this@BacklogListFragment.adapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
        // Each call adds another scroll listener to the freshly found RecyclerView. The listener's
        // constructor casts the layout manager, which works because it was set to a
        // LinearLayoutManager just above.
        recyclerView.addOnScrollListener(BacklogPaginationListener(requireView().findViewById<RecyclerView>(ViewIds.rvBacklogTasks).layoutManager))
    }

    // loads the next page when the list is scrolled to its end
    inner class BacklogPaginationListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        /**
         * Loading stops once the adapter holds at least the total count. For example, a total of
         * 45 with 45 items loaded gives true. With no adapter the count is 0, so this is true only
         * when the total is 0 or less.
         */
        override fun isLastPage(): Boolean =
            presenter.getTotalCount() <= (adapter?.getItems()?.size ?: 0)


        override fun loadNextPage() {
            presenter.loadNextPage()
        }

        /**
         * A null adapter counts as not loading, which lets the scroll listener ask for another
         * page.
         */
        override fun isLoading(): Boolean {
            return adapter?.isLoading() == true
        }
    }

    companion object {

        fun create(): BacklogListFragment {
            return BacklogListFragment()
        }
    }


}
