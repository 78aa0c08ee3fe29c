/*
 * Container fragment for the main flow. It starts the flow's first screen and passes navigation
 * requests up to its parent fragment.
 */
package app.main2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.constants.VlRoute
import app.details.ToCurrentTaskNavigator
import app.details.ToTaskListNavigator
import app.details.ToTaskNavigator
import app.injection3.ContainerFragment
import aldalia.com.aldalia.R

class MainFragment : ContainerFragment(), ToCurrentTaskNavigator, ToTaskListNavigator, ToTaskNavigator {

    override fun openDefaultTab() {
        (parentFragment as? ToCurrentTaskNavigator)?.openDefaultTab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The route is sent only when the container is empty, so a child restored by the fragment
        // manager is kept instead of being routed to again.
        if (childFragmentManager.findFragmentById(R.id.main_container) == null) {
            cicerone?.host?.sendFunction(VlRoute)
        }
    }

    /**
     * The request is dropped silently if the parent does not implement the navigator, and the same
     * holds for the other delegations.
     */
    override fun navigateToTaskList(selectedTab: Int, openTaskCard: Boolean) {
        (parentFragment as? ToTaskListNavigator)?.navigateToTaskList(selectedTab, openTaskCard)
    }

    override fun navigateToTask(taskId: Long, position: Int) {
        (parentFragment as? ToTaskNavigator)?.navigateToTask(taskId, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(flowName: String) = MainFragment().apply {
            arguments = bundleOf(
                "extra_flow_name" to flowName
            )
        }
    }
}
