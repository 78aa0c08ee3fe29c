/*
 * A container fragment that, right after creation, asks its parent's router to open task creation.
 * It passes the task name and number from AppPreferences and the link id and tab from its own
 * arguments. Task-list navigation is forwarded to the parent, and its view cache is emptied in
 * onDestroyView.
 */
package taskdetail

import android.os.Bundle
import android.os.Handler
import android.view.View
import app.constants.CreateTaskRoute
import app.details.TaskListNavigator
import app.injection3.ContainerFragment
import app.injection3.RouterProvider
import app.taskdetail.getRouter
import app.prefs.AppPreferences
import app.util3.LogUtils

class TaskFlowContainerFragment : ContainerFragment(), TaskListNavigator {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    companion object {

        // linkId is stored only when non-null; launchCreateTask then reads 0 for it.
        fun newInstance(flowName: String, tab: Int, linkId: Long?): TaskFlowContainerFragment {
            return TaskFlowContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_flow_name", flowName)
                    putInt("EXTRA_DETAIL_TAB", tab)
                    if (linkId != null) putLong("EXTRA_LINK_ID", linkId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs the parent's class name, or null, at verbose level.
        LogUtils.logVerbose(CurrentTaskFlowFragment::class.java.simpleName, "Parent: ${parentFragment?.javaClass?.simpleName}")
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The post runs launchCreateTask on the current thread's looper after onActivityCreated
        // has returned.
        Handler().post { launchCreateTask() }
    }

    /**
     * The parent must be a RouterProvider, or the cast throws. passedTaskId is always -1 here.
     */
    private fun launchCreateTask() {
        (parentFragment as RouterProvider).getRouter().sendProperty(CreateTaskRoute(
            passedTaskId = -1L,
            taskName = AppPreferences(requireContext()).getCurrentTaskName(),
            taskNumber = AppPreferences(requireContext()).getCurrentTaskId(),
            linkId = requireArguments().getLong("EXTRA_LINK_ID"),
            tab = requireArguments().getInt("EXTRA_DETAIL_TAB")
        ))
    }

    /**
     * Does nothing unless the parent is a TaskListNavigator.
     */
    override fun navigateToTaskList(tabPosition: Int, isAllTasks: Boolean) {
        (parentFragment as? TaskListNavigator)?.navigateToTaskList(tabPosition, isAllTasks)
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
