/*
 * Opens CurrentTaskFragment for a form inside a task, forwarding six values captured at
 * construction.
 */
package app.constants

import app.form.model.FormResultInitialModel
import navigation.Screen
import taskdetail.CurrentTaskFragment

class FormResultRoute(
    private val insideFormId: Long,
    private val isInnerForm: Boolean,
    private val formResultInitialModel: FormResultInitialModel?,
    private val title: String = "",
    private val taskId: Long = -1,
    private val isRemark: Boolean = false,
) : Screen() {

    /**
     * The factory takes title first even though the constructor lists it fourth. Unless callers
     * set them, title is empty, taskId is -1 and isRemark is false.
     */
    override fun createFragment(): CurrentTaskFragment =
        CurrentTaskFragment.newInstance(title, insideFormId, isInnerForm, formResultInitialModel, taskId, isRemark)
}
