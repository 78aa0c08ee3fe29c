/*
 * Container fragment that shows MainRoute on its first creation and passes each navigation request
 * up to its parent fragment. A request is forwarded only when the parent implements the matching
 * navigator interface; otherwise it is dropped without error.
 */
package ui.main

import android.os.Bundle
import app.constants.MainRoute
import app.details.ToBacklogDetailNavigator
import app.details.ToCurrentTaskNavigator
import app.details.ToTaskListNavigator
import app.details.ToTaskNavigator
import app.injection3.ContainerFragment
import aldalia.com.aldalia.R

class MainFragment : ContainerFragment(), ToCurrentTaskNavigator, ToTaskListNavigator, ToTaskNavigator,
    ToBacklogDetailNavigator {

    companion object Factory {
        fun newInstance(flowName: String): MainFragment {
            val fragment = MainFragment()

            val extras = Bundle()
            // The flow name is stored under "extra_flow_name" in the arguments bundle.
            extras.putString("extra_flow_name", flowName)
            fragment.arguments = extras
            return fragment
        }
    }

    override fun openDefaultTab() {
        if (parentFragment is ToCurrentTaskNavigator) {
            (parentFragment as ToCurrentTaskNavigator).openDefaultTab()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The route is sent only when the container holds no child, so a child restored after
        // recreation is not routed again. If cicerone or its host is null, nothing is sent.
        if (childFragmentManager.findFragmentById(R.id.main_container) == null) {
            cicerone?.host?.sendFunction(MainRoute)
        }
    }

    override fun navigateToTaskList(tabId: Int, orderByTime: Boolean) {
        if (parentFragment is ToTaskListNavigator) {
            (parentFragment as ToTaskListNavigator).navigateToTaskList(tabId, orderByTime)
        }
    }

    override fun navigateToTask(id: Long, bottomTabId: Int) {
        if (parentFragment is ToTaskNavigator) {
            (parentFragment as ToTaskNavigator).navigateToTask(id, bottomTabId)
        }
    }

    override fun navigateToBacklogDetail(backlogEntityId: Long, bottomTabId: Int, openBacklogAdd: Boolean) {
        if (parentFragment is ToBacklogDetailNavigator) {
            (parentFragment as ToBacklogDetailNavigator).navigateToBacklogDetail(
                backlogEntityId, bottomTabId,
                openBacklogAdd
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
