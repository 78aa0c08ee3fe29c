/*
 * Opens WatchTaskItemsListFragment. Its first six values are the same as TaskFormCancelRoute's,
 * and it adds a title and a remark flag.
 */
package app.constants

import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.taskdetail.WatchTaskItemsListFragment
import navigation.Screen

class TaskFormRoute(
    private val taskId: Long,
    private val insideFormId: Long,
    private val cancelFormId: Long,
    private val isInnerForm: Boolean,
    private val taskStatus: TaskStatus,
    private val formResultInitialModel: FormResultInitialModel?,
    private val title: String,
    private val isRemark: Boolean = false,
) : Screen() {

    /**
     * Forwards every field in declaration order. Unlike FormResultRoute, title has no default and
     * must be supplied; isRemark defaults to false.
     */
    override fun createFragment(): WatchTaskItemsListFragment =
        WatchTaskItemsListFragment.newInstance(taskId, insideFormId, cancelFormId, isInnerForm, taskStatus, formResultInitialModel, title, isRemark)
}
