package taskassign.presenter

import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.taskform.ControlButtonsState
import app.taskform.InnerControlButtonState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the watched task's presenter, found by this name: its
 * view state provider. The tree's TaskViewState records an older form of the view (setAdapterData,
 * applyButtonsState ...), all of it AddToEndSingle.
 */

class `TaskAssignPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskAssignViewState()
}

class TaskAssignViewState : TaskViewState<TaskAssignView>(), TaskAssignView {

    override fun showTaskName(taskName: String) = command("showTaskName") { it.showTaskName(taskName) }

    override fun setTimerEnabled(enabled: Boolean) = command("setTimerEnabled") { it.setTimerEnabled(enabled) }

    override fun resetTaskViews() = command("resetTaskViews") { it.resetTaskViews() }

    override fun showTaskFields(formFields: List<CurrentTaskItemModel>, status: TaskStatus) =
        command("showTaskFields") { it.showTaskFields(formFields, status) }

    override fun showTaskAssignees(formList: List<FormResultInitialModel>) = command("showTaskAssignees") { it.showTaskAssignees(formList) }

    override fun clearErrors() = command("clearErrors") { it.clearErrors() }

    override fun showTimeTracked(taskName: String?) = command("showTimeTracked") { it.showTimeTracked(taskName) }

    override fun showTaskInfo(controlButtonsState: ControlButtonsState) = command("showTaskInfo") { it.showTaskInfo(controlButtonsState) }

    override fun setFinishEnabled(isEnabled: Boolean) = command("setFinishEnabled") { it.setFinishEnabled(isEnabled) }

    override fun setEditable(editable: Boolean) = command("setEditable") { it.setEditable(editable) }

    override fun showAttachment(attachmentState: InnerControlButtonState) = command("showAttachment") { it.showAttachment(attachmentState) }

    override fun hideTaskDetails() = command("hideTaskDetails") { it.hideTaskDetails() }

    override fun showPermissionState() = command("showPermissionState") { it.showPermissionState() }
}
