/*
 * Displays the individual task list in a RecyclerView and forwards user actions (task clicks,
 * upload clicks, refresh, search, filter, create) to an injected TaskListPresenter, which pushes
 * results back through the TaskListView methods. The presenter is injected in onCreate from a
 * component built with the parent fragment's router, so the parent must implement RouterProvider.
 * Parent callbacks for scroll position and filter state are captured in onAttach and dropped in
 * onDetach. Views are looked up through a per-id cache that onDestroyView empties, while the
 * adapter is created once and reused when the view is recreated.
 */
package tasklist.ui

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.contacts.CommonTaskContainerAction
import app.contacts.HandleFilterStateAction
import app.contacts.LifecycleCallbacks
import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.date.DateFormatter
import app.form.model.TaskModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import dg.AppSettings
import extensions.hide
import extensions.show
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

/**
 * Fragment showing the individual task list.
 */
class TaskListFragment : BaseFragment(), TaskListView,
    SwipeRefreshLayout.OnRefreshListener,
    LifecycleCallbacks {
    /**
     * Set in onAttach only when the parent fragment implements the interface; the scroll listener
     * calls it, and null means scroll changes are ignored.
     */
    private var containerAction: CommonTaskContainerAction? = null
    /**
     * Receives the filter's active state from updateFilterState; stays null unless the parent
     * implements HandleFilterStateAction.
     */
    private var filterAction: HandleFilterStateAction? = null
    private var loadDisposable: Disposable? = null
    @Inject
    lateinit var presenter: TaskListPresenter
    private lateinit var taskListAdapter: TaskListAdapter
    /**
     * Maps view ids to views found in the current view hierarchy; it must be emptied when that
     * hierarchy is destroyed, or lookups return views that are no longer shown.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private fun setupTaskList() {
        // The adapter is built only on the first call, so the tasks and upload marks it holds
        // survive view recreation; later calls only attach it to the new RecyclerView.
        if (!::taskListAdapter.isInitialized) {
            val formatter = DateFormatter()
            // True only when the stored sending-data preference equals 1; it is passed to the
            // adapter as needWifiForUpload.
            val needsFullScreen = AppSettings.getSendingDataPreference() == 1
            taskListAdapter = TaskListAdapter(
                glideManager, {
                    presenter.onTaskClicked(
                        it
                    )
                }, formatter,
                needWifiForUpload = needsFullScreen, stateResource = TimeChipStyle(requireContext()),
                {
                    presenter.onUploadTaskClick(it)
                })
            // Seeds the new adapter with the ids the presenter reports as selected, marking them
            // as uploading before any list arrives.
            val selected = presenter.getSelectedIds()
            if (selected.isNotEmpty()) {
                taskListAdapter.addUploadingTasks(selected)
            }

        }

        val list =
            findCachedViewById(ViewIds.recyclerViewTasks) as RecyclerView
        list.isNestedScrollingEnabled = false
        list.adapter = taskListAdapter
        list.itemAnimator = DefaultItemAnimator()
        list.layoutManager = LinearLayoutManager(list.context)
        // Attached to the RecyclerView of the current view, so each setup adds a listener to the
        // newly created list.
        list.addOnScrollListener(
            TaskListScrollListener(
                list,
                this
            )
        )
        list.setItemViewCacheSize(20)
        list.setOnTouchListener { v: View, e: MotionEvent ->
            onTouch(v, e)
        }
    }

    // Touches are passed on without being consumed
    private fun onTouch(v: View, e: MotionEvent): Boolean {
        return false
    }

    override val layoutRes =
        R.layout.fragment_task_list_individual

    /**
     * Returns the cached view for id, or finds it in the fragment's view and caches it. Returns
     * null without caching when the fragment has no view or the id is not found.
     */
    fun findCachedViewById(id: Int): View? {
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById<View>(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

    /**
     * Tells the container whether the list is scrolled to its first item.
     */
    private class TaskListScrollListener constructor(
        private val view: RecyclerView,
        private val fragment: TaskListFragment
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(
                recyclerView,
                dx,
                dy
            )
            // Position 0 completely visible means the list is at its top, and the container gets
            // onRetry. Any other position, including NO_POSITION (-1) when no item is fully
            // visible, gets onDismiss.
            if ((view.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition() == 0
            ) {
                fragment.containerAction?.onRetry()
            } else {
                fragment.containerAction?.onDismiss()
            }
        }
    }

    /**
     * Shows or hides the progress frame and its ProgressBar together; the casts throw if either
     * view is missing from the current layout.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            val toggleView = findCachedViewById(ViewIds.frameLayoutProgressTasks) as FrameLayout
            toggleView.show()
            val progressView = findCachedViewById(ViewIds.progressBarViewTasks) as ProgressBar
            progressView.show()
        } else {
            val toggleView = findCachedViewById(ViewIds.frameLayoutProgressTasks) as FrameLayout
            toggleView.hide()
            val progressView = findCachedViewById(ViewIds.progressBarViewTasks) as ProgressBar
            progressView.hide()
        }
    }

    fun requirePresenter(): TaskListPresenter {
        return presenter
    }

    /**
     * Runs after the view exists, so the cached lookups in setupTaskList and for the swipe layout
     * find views in the new hierarchy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTaskList()
        (findCachedViewById(ViewIds.swipeRefreshLayoutTasks) as SwipeRefreshLayout)
            .setOnRefreshListener(this)
    }

    override fun onAttach(context: Context) {
        // The parent's interfaces are read before super.onAttach; a parent that implements neither
        // leaves both callbacks null.
        if (parentFragment is CommonTaskContainerAction) {
            containerAction =
                parentFragment as CommonTaskContainerAction
        }
        if (parentFragment is HandleFilterStateAction) {
            filterAction =
                parentFragment as HandleFilterStateAction
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the presenter before super.onCreate, using a component built with the parent's
        // router. The cast throws if there is no parent fragment or it does not implement
        // RouterProvider.
        App.instance
            .getTaskListIndividualComponent((parentFragment as RouterProvider).router)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadDisposable != null && !loadDisposable!!.isDisposed) {
            loadDisposable!!.dispose()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the parent callbacks so the fragment keeps no reference to a parent it is no
        // longer attached to.
        containerAction = null
        filterAction = null
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onSearchClicked() {
        presenter.openTaskList()
    }

    /**
     * Called for a task id whose update flag is true; the adapter marks that task as uploading.
     */
    override fun notifyTaskChanged(id: Long) {
        taskListAdapter.setTaskUploading(id)
    }

    override fun onCreateTaskClicked() {
        presenter.openNewTask()
    }

    override fun onFilterClicked() {
        presenter.openFilter()
    }

    /**
     * Replaces the adapter contents, whereas showFilteredTasks adds to them; the presenter picks
     * one based on the filter value.
     */
    override fun showTasks(tasks: List<TaskModel>) {
        taskListAdapter.replaceTasks(tasks)
    }

    override fun onRefresh() {
        presenter.refreshTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache because the cached views belong to the hierarchy being destroyed.
        clearViews()
    }

    override fun showFilteredTasks(tasks: List<TaskModel>) {
        taskListAdapter.addTasks(tasks)
    }

    /**
     * Stops the swipe spinner; the presenter calls this after a refresh finishes or when no
     * network is available.
     */
    override fun hideRefresh() {
        (findCachedViewById(ViewIds.swipeRefreshLayoutTasks) as SwipeRefreshLayout)
            .isRefreshing = false
    }

    /**
     * Returns true when the presenter's task filter is active.
     */
    override fun isEnabled(): Boolean {
        return presenter.isFilterActive()
    }

    override fun updateFilterState(isActive: Boolean) {
        filterAction?.onToggled(isActive)
    }

    override fun notifyTaskRemoved(id: Long) {
        taskListAdapter.clearTaskUploading(id)
    }

    companion object Factory {

        /**
         * Creates a new [TaskListFragment] instance.
         *
         * @return new [TaskListFragment] instance
         */
        fun newInstance(): TaskListFragment {
            return TaskListFragment()
        }
    }
}
