/*
 * Routes navigation requests between its parent fragment and whichever fragment currently fills
 * R.id.main_container. Requests for the default tab, the task list and the CRM tab go up to the
 * parent, and only when the parent implements the matching interface. Requests to open a task,
 * open a backlog detail or select a tab go down to the contained fragment. When the contained
 * fragment lacks the needed interface, showTab and navigateToTask send NavigationTarget through
 * the router, flush pending transactions and retry once in a posted Handler message.
 */
package app.contacts

import android.os.Bundle
import android.os.Handler
import app.constants.EmptyStateScreen
import app.constants.NavigationTarget
import app.details.BacklogDetailNavigator
import app.details.CrmTabSelector
import app.details.DefaultTabOpener
import app.details.TaskListNavigator
import app.details.TaskNavigator
import app.injection3.BaseFragment
import app.injection3.ContainerFragment
import app.util3.LogUtils
import aldalia.com.aldalia.R

class TaskListFlowFragment : ContainerFragment(), DefaultTabOpener, TaskListNavigator, SelectionListener,
    TaskNavigator, BacklogDetailNavigator, CrmTabSelector {

    companion object {
        /**
         * The flow name goes into the arguments bundle under "extra_flow_name", so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(name: String): TaskListFlowFragment {
            val fragment = TaskListFlowFragment()
            val bundle = Bundle()
            bundle.putString("extra_flow_name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in onActivityCreated on a fresh start, so after a state restore it stays null
     * and onSelected does nothing.
     */
    private var childFlow: BaseFragment? = null

    // Hands the request on to the parent fragment when it is able to handle it
    private fun delegateNavigateToTaskList(selectedTabId: Int, fromSearch: Boolean) {
        LogUtils.logVerbose(TaskListFlowFragment::class.java.simpleName, "navigateToTaskList ${parentFragment?.javaClass?.simpleName}")
        // When there is no such parent, the request is dropped without any notice.
        if (parentFragment == null || parentFragment !is TaskListNavigator) return
        (parentFragment as TaskListNavigator).navigateToTaskList(selectedTabId, fromSearch)
    }

    override fun openDefaultTab() {
        if (parentFragment == null || parentFragment !is DefaultTabOpener) return
        (parentFragment as DefaultTabOpener).openDefaultTab()
    }

    override fun onSelected(taskId: String) {
        // Only a TaskListFragment child reacts; any other child type, or null, ignores the
        // selection.
        when(childFlow) {
            is TaskListFragment -> (childFlow as TaskListFragment).setLoaded(taskId)
        }
    }

    fun showEmptyState() {
        cicerone?.host?.sendSetter(EmptyStateScreen)
    }

    fun showHomeState() {
        cicerone?.host?.sendSetter(NavigationTarget)
    }

    /**
     * Tab 0 is selected first, so the task opens over the first page of the contained list.
     */
    override fun navigateToTask(id: Long, toCommunication: Int) {
        showTab(0, false)
        if (openTask(id, toCommunication)) return

        // Fallback path: run the NavigationTarget command now, then retry on a later main-loop
        // pass, once the new fragment can be found in the container.
        router.sendGetter(NavigationTarget)
        childFragmentManager.executePendingTransactions()
        // The retry result is ignored, so if the container still holds no TaskNavigator the
        // request is lost.
        Handler().post {
            openTask(id,toCommunication)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when restoring or when the container is already filled, so a second start screen
        // is never stacked on the first.
        if (savedInstanceState != null || childFragmentManager.findFragmentById(R.id.main_container) != null) return
        childFlow = NavigationTarget.createFragment()
        cicerone?.host?.sendSetter(NavigationTarget)
    }

    override fun navigateToBacklogDetail(contactId: Long, toCommunication: Int,
                                         lastNoteCreationTimelineDate: Boolean) {
        // Switches to tab index 2 before forwarding; a non-BacklogDetailNavigator container drops
        // the request with no retry, unlike navigateToTask.
        showTab(2, false)
        val contacts = childFragmentManager.findFragmentById(R.id.main_container)
        if (contacts !is BacklogDetailNavigator) return
        contacts.navigateToBacklogDetail(contactId, toCommunication, lastNoteCreationTimelineDate)
    }

    /**
     * For example, showTab(1, true) calls onCheckedChanged(1, true) directly when the container is
     * a CheckedChangeListener; otherwise it falls back to NavigationTarget and retries once after
     * a posted delay.
     */
    fun showTab(selectedTabId: Int, withFilter: Boolean) {
        if (loadTab(selectedTabId, withFilter)) return
        router.sendGetter(NavigationTarget)
        childFragmentManager.executePendingTransactions()
        Handler().post {
            loadTab(selectedTabId, withFilter)
        }
    }

    override fun selectCrmTab() {
    	if (parentFragment !is CrmTabSelector) return
        (parentFragment as CrmTabSelector).selectCrmTab()
    }

    /**
     * Returns false instead of acting when the container fragment is missing or lacks
     * TaskNavigator, which tells the caller to use the fallback path.
     */
    private fun openTask(id: Long, toTaskPage: Int): Boolean {
        val contacts = childFragmentManager.findFragmentById(R.id.main_container)
        if (contacts !is TaskNavigator) return false
        contacts.navigateToTask(id, toTaskPage)
        return true
    }

    override fun navigateToTaskList(selectedTabId: Int, fromSearch: Boolean) {
        delegateNavigateToTaskList(selectedTabId, fromSearch)
    }

    /**
     * Same contract as openTask, but for CheckedChangeListener; true means the tab request was
     * delivered.
     */
    private fun loadTab(selectedTabId: Int, withFilter: Boolean): Boolean {
        val contacts = childFragmentManager.findFragmentById(R.id.main_container)
        if (contacts !is CheckedChangeListener) return false
        contacts.onCheckedChanged(selectedTabId, withFilter)
        return true
    }
}
