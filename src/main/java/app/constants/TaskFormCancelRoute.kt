/*
 * Opens CancelTaskFragment for a task. The route carries the task's inside and cancel form ids, an
 * inner-form flag, its status and an optional form model.
 */
package app.constants

import app.canceltask.CancelTaskFragment
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import navigation.Screen

/**
 * The secondary constructor takes taskStatus before a flag named isTodo and swaps them, so isTodo
 * becomes isInnerForm. For example, (1, 2, 3, status, true, null) gives isInnerForm = true and
 * taskStatus = status.
 */
class TaskFormCancelRoute(
    private val taskId: Long,
    private val insideFormId: Long,
    private val cancelFormId: Long,
    private val isInnerForm: Boolean,
    private val taskStatus: TaskStatus,
    private val formResultInitialModel: FormResultInitialModel?,
) : Screen() {

    /** The form the task details presenter names by its own parameter names. */
    constructor(taskId: Long, insideFormId: Long, cancelFormId: Long, taskStatus: TaskStatus, isTodo: Boolean,
                model: FormResultInitialModel?) : this(taskId, insideFormId, cancelFormId, isTodo, taskStatus, model)

    /**
     * Forwards all six fields in the primary constructor's order, so the factory's parameter order
     * has to match it.
     */
    override fun createFragment(): CancelTaskFragment =
        CancelTaskFragment.newInstance(taskId, insideFormId, cancelFormId, isInnerForm, taskStatus, formResultInitialModel)
}
