/*
 * Supplies the fragments for a task's titled pager. Position 0 builds a form route from the task's
 * ids, status and name. Position 1 is a result list for the task and status, and position 2 is a
 * form list for the task id. Any other position gets an empty Fragment.
 */
package app.taskdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.TitledPagerAdapter
import app.constants.FormListFragment
import app.constants.ResultListFragment
import app.constants.TaskFormRoute
import app.form.model.TaskModel
import app.form.model.TaskStatus

class TaskPagerAdapter(
    private val task: TaskModel,
    private val taskStatus: TaskStatus,
    names: List<String>,
    childFragmentManager: FragmentManager
) : TitledPagerAdapter(names, childFragmentManager) {

    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> {
                TaskFormRoute(
                    task.taskId,
                    task.reportMainFormId,
                    task.cancelFormId,
                    false,
                    taskStatus,
                    null,
                    task.name,
                    task.type == 2
                ).createFragment()
            }
            1 -> ResultListFragment(task, taskStatus).createFragment()
            2 -> FormListFragment(task.taskId).createFragment()
            else -> Fragment()
        }

    companion object
}
