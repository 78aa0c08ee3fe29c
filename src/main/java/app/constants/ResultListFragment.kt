package app.constants

import androidx.fragment.app.Fragment
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.remark.callback.TaskInfoFragment
import navigation.Screen

/**
 * Route to the info tab of a task pager, TaskInfoFragment; without a task (the current task's
 * pager) the fragment gets no arguments and its presenter supplies the data.
 */
class ResultListFragment(
    private val task: TaskModel?,
    private val taskStatus: TaskStatus?,
) : Screen() {

    override fun createFragment(): Fragment =
        if (task != null && taskStatus != null) TaskInfoFragment.newInstance(task, taskStatus) else TaskInfoFragment()
}
