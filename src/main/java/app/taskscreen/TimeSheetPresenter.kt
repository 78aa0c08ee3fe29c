/*
 * Drives the time sheet screen from TimeSheetInteractor state. Each start or stop click either
 * asks the view to confirm pausing the active task or saves a status change. Every successful save
 * calls refreshState, which redraws the content and the control button and reloads the entries.
 * Subscriptions are kept through addDisposable.
 */
package app.taskscreen

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.core.TimeSheetInteractor
import app.localdata.TimeSheetTaskDraft
import app.schedule.SchedulerProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import aldalia.com.aldalia.R

class TimeSheetPresenter(
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val timeSheetInteractor: TimeSheetInteractor,
    private val preferencesManager: PermissionChecker
) : BasePresenter<TimeSheetView>() {

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())
    }

    override fun onStart() {
        super.onStart()
        refreshState()
        updateControls()
    }

    /**
     * Without the work status permission the control buttons are hidden; otherwise they are left
     * as the layout shows them.
     */
    private fun updateControls() {
        if (!preferencesManager.canAddWorkStatusLog()) {
            view.hideControlGroup()
        }
    }

    fun openTask() {
        view.navigateToTask(timeSheetInteractor.getCurrentTaskId())
    }

    /**
     * Advances the current status along its nextStatusId, for example TASK_TIME (1) to BREAK_TIME
     * (2). If a task is active, the dialog asks first instead.
     */
    fun onStartClick() {
        if (timeSheetInteractor.hasActiveTask()) {
            view.showConfirmDialog(
                timeSheetInteractor.getCurrentTaskId(),
                timeSheetInteractor.getCurrentTaskName(),
                R.string.pause_dialog_info_to_start
            )
        } else {
            val status = timeSheetInteractor.getStatuses()
            saveStatus(status.id, status.nextStatusId)
        }
    }

    fun onStopClick() {
        if (timeSheetInteractor.hasActiveTask()) {
            view.showConfirmDialog(
                timeSheetInteractor.getCurrentTaskId(),
                timeSheetInteractor.getCurrentTaskName(),
                R.string.pause_dialog_info_to_stop
            )
        } else {
            // Stopping moves the current status to FINISHED (4), whatever it is.
            saveStatus(timeSheetInteractor.getStatuses().id, TimeSheetStatus.FINISHED.id)
        }
    }

    fun onCloseClick() {
        router.sendReset()
    }

    private fun saveStatus(fromStatusId: Int, toStatusId: Int) {
        addDisposable(
            timeSheetInteractor.updateTaskStatus(fromStatusId, toStatusId)
                .subscribe({ refreshState() }, { errorHandler.handleError(it) })
        )
    }

    private fun refreshState() {
        val status = timeSheetInteractor.getStatuses()
        val nextStatus = timeSheetInteractor.getNextStatus()
        if (status == TimeSheetStatus.FINISHED) {
            view.showPlayInfo()
        } else {
            view.showContent()
            loadTimeSheets()
        }
        // The label depends only on the two ids passed. For status TASK_TIME with next status
        // BREAK_TIME (2) it is the break string, and from FINISHED it is always the task time
        // string.
        view.setControlButton(
            status.getButtonName(status.id, nextStatus.id),
            nextStatus.drawableInButtonRes
        )
    }

    private fun loadTimeSheets() {
        addDisposable(
            timeSheetInteractor.getTasks()
                .map { mapToItems(it.toMutableList()) }
                .subscribe(
                    { view.showTimeSheets(it) },
                    { errorHandler.handleError(it) }
                )
        )
    }

    private fun mapToItems(timeSheetList: MutableList<TimeSheetTaskDraft>): List<TimeSheetItem> {

        if (timeSheetList.size > 1) {
            // Sorts newest first by dateTime; lists of zero or one entry need no sort.
            timeSheetList.sortWith(compareByDescending { it.dateTime })
        }

        val list = arrayListOf<TimeSheetItem>()
        // dateTime is in seconds and Date takes milliseconds, so 1,700 seconds becomes 1,700,000
        // ms. The icon comes from the target status, and unknown ids fall back to TASK_TIME.
        timeSheetList.forEach { timeSheet ->
            val status = TimeSheetStatus.findById(timeSheet.statusTo)
            list.add(
                TimeSheetItem(
                    status.getStringLog(timeSheet.statusFrom, timeSheet.statusTo),
                    dateFormat.format(Date(timeSheet.dateTime * 1000)),
                    status.drawableRes
                )
            )
        }
        return list
    }
}
