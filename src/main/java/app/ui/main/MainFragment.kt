/*
 * Container fragment that hosts a flow in main_container and passes navigation requests up to its
 * parent. When the activity is created it sends SingletonRouteVk through its cicerone sender, but
 * only if no child is present yet, so a child restored after recreation is kept. Each navigator
 * method passes its arguments unchanged to the parent when the parent implements the matching
 * interface, and otherwise does nothing.
 */
package app.ui.main

import android.os.Bundle
import app.constants.SingletonRouteVk
import aldalia.com.aldalia.R
import app.injection3.ContainerFragment
import aldalia.com.aldalia.presentation.ui.main.ToBacklogDetailNavigator
import aldalia.com.aldalia.presentation.ui.main.ToCurrentTaskNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskListNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskNavigator

class MainFragment : ContainerFragment(), ToCurrentTaskNavigator, ToTaskListNavigator, ToTaskNavigator, ToBacklogDetailNavigator {

    companion object {
        /**
         * Stores the flow name under "extra_flow_name"; nothing in this class reads it back.
         */
        fun newInstance(flowName: String) = MainFragment().apply {
            arguments = Bundle()
            arguments?.putString("extra_flow_name", flowName)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Open the root screen only while the container is still empty
        if(childFragmentManager.findFragmentById(R.id.main_container) == null) {
            // If cicerone or its sender is null, the safe calls skip the send and the container
            // stays empty.
            cicerone?.sender?.sendFunction(SingletonRouteVk)
        }
    }

    /**
     * as? yields null for a parent of another type, so the call is dropped rather than throwing.
     */
    override fun openDefaultTab() {
        (parentFragment as? ToCurrentTaskNavigator)?.openDefaultTab()
    }

    override fun navigateToBacklogDetail(workorderId: Long, assetId: Int, fromUnarchivedTasks: Boolean) {
        (parentFragment as? ToBacklogDetailNavigator)?.navigateToBacklogDetail(workorderId, assetId, fromUnarchivedTasks)
    }

    override fun navigateToTaskList(scheduleId: Int, showArchived: Boolean) {
        (parentFragment as? ToTaskListNavigator)?.navigateToTaskList(scheduleId, showArchived)
    }

    override fun navigateToTask(scheduleId: Long, workorderId: Int) {
        (parentFragment as? ToTaskNavigator)?.navigateToTask(scheduleId, workorderId)
    }
}
