/*
 * Shows the task currently in progress in a one-row list, or a placeholder when there is none.
 * onCreate injects the presenter through a component built from the parent fragment's router, and
 * onViewCreated builds the list adapter. The presenter subscribes while the fragment is resumed,
 * then calls back into addTask, clearTaskList and the placeholder methods. Views are looked up
 * through viewCache, which is emptied when the view is destroyed so that a recreated view is never
 * served stale entries.
 */
package app.currenttask

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.contacts.LifecycleCallbacks
import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.date.DateFormatter
import app.form.model.TaskModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import dg.AppSettings
import utils.ViewUtils
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class CurrentTaskFragment : BaseFragment(), CurrentTaskView, LifecycleCallbacks {
    override fun onFilterClicked() {

    }

    override val layoutRes: Int = R.layout.fragment_current_task
    @Inject
    lateinit var presenter: CurrentTaskPresenter
    /**
     * Set only in setupTaskList during onViewCreated, so clearTaskList or addTask called before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var taskListAdapter: TaskListAdapter

    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()


    val taskPresenter: CurrentTaskPresenter
        get() = presenter


    private fun setupTaskList() {
        val glideManager = glideManager
        val dateFormatter = DateFormatter()
        val isCompactMode = isCompactMode()
        val chipStyle = TimeChipStyle(requireContext())

        // A row click hands its TaskModel to presenter.submitTask.
        taskListAdapter = TaskListAdapter(
            glideManager,
            { presenter.submitTask(it) },
            dateFormatter,
            isCompactMode,
            chipStyle
        )

        (findCachedViewById(ViewIds.currentTaskList) as RecyclerView).apply {
            // The qualified this is needed because inside apply the receiver is the RecyclerView,
            // not the fragment.
            layoutManager = LinearLayoutManager(this@CurrentTaskFragment.context)
            adapter = taskListAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate; parentFragment must implement RouterProvider or
        // this cast throws.
        App.getInstance().getCurrentTaskComponent((parentFragment as RouterProvider).router).onFragmentReady(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.getInstance().clearTaskListIndividualComponent()
        super.onDestroy()
    }

    override fun onCreateTaskClicked() {
        presenter.createTask()
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions live only between onResume and onPause, so no updates reach the view while
        // it is paused.
        presenter.clearSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeToTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTaskList()
    }

    private fun isCompactMode(): Boolean {
        // True only when the stored preference equals exactly 1.
        return AppSettings.getSendingDataPreference() == 1
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * A miss is not cached: when the view is absent or the id is not found, null is returned and
     * the next call looks it up again.
     */
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun clearTaskList() {
        taskListAdapter.clearTasks()
    }

    override fun addTask(task: TaskModel) {
        // Replaces the whole list with a one-element list, so at most one task is ever shown.
        taskListAdapter.replaceTasks(mutableListOf(task))
    }

    override fun hidePlaceholder() {
        (findCachedViewById(ViewIds.placeholderNoTask) as LinearLayout).apply {
            ViewUtils.hide(this)
        }
    }

    override fun showPlaceholder() {
        (findCachedViewById(ViewIds.placeholderNoTask) as LinearLayout).apply {
            ViewUtils.show(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they must be dropped before a new
        // view is created.
        clearViews()
    }

    companion object {

    }
}
