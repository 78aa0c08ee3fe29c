/*
 * Hosts the task flow inside a container fragment. It shows the flow's root screen once and passes
 * each navigation request up to the parent fragment when the parent implements the matching
 * navigator interface; otherwise the request is dropped.
 */
package app.presenters

import android.os.Bundle
import app.constants.TaskFlowRootScreen
import app.injection3.ContainerFragment
import aldalia.com.aldalia.presentation.ui.main.ToCurrentTaskNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskListNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskNavigator
import aldalia.com.aldalia.R

class TaskFlowFragment : ContainerFragment(), ToCurrentTaskNavigator, ToTaskListNavigator, ToTaskNavigator {

    companion object Factory {
        /**
         * The flow name is stored in the fragment arguments under "extra_flow_name", so it
         * survives fragment recreation.
         */
        fun newInstance(name: String): TaskFlowFragment {
            val fragment = TaskFlowFragment()
            val args = Bundle()
            args.putString("extra_flow_name", name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun openDefaultTab() {
        if (parentFragment != null && parentFragment is ToCurrentTaskNavigator) {
            (parentFragment as ToCurrentTaskNavigator).openDefaultTab()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root screen is sent only when the container is empty, so a restored child fragment
        // is not replaced; when cicerone or its host is null, nothing is sent.
        if (childFragmentManager.findFragmentById(R.id.main_container) == null) {
            cicerone?.host?.sendFunction(TaskFlowRootScreen.instance)
        }
    }

    override fun navigateToTaskList(flowPosition: Int, openDefault: Boolean) {
        if (parentFragment != null && parentFragment is ToTaskListNavigator) {
            (parentFragment as ToTaskListNavigator).navigateToTaskList(flowPosition, openDefault)
        }
    }

    override fun navigateToTask(taskId: Long, taskPosition: Int) {
        if (parentFragment is ToTaskNavigator) {
            (parentFragment as ToTaskNavigator).navigateToTask(taskId, taskPosition)
        }
    }
}
