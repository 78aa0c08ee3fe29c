/*
 * Backs the task filter screen by keeping a working copy of the filter's statuses, due state, date
 * range and period. The view edits that copy, and the copy is written back to the shared
 * TaskFilter only when apply is clicked. The init block seeds the copy, attachView pushes it into
 * the view, and the on…/select… handlers change it. Closing navigates back without writing
 * anything.
 */
package app.view.filter

import app.access.BasePresenter
import app.access.ResourceProvider
import app.command.CommandSender
import app.constants.NavigationTarget
import app.date.DateFormatter
import app.date.createTaskFormat
import extensions.toCalendar
import app.tasks5.DueState
import app.tasks5.TaskFilter
import app.tasks5.*
import filters.reset.FilterResetter
import app.taskfilter.TaskStatusDisplay
import app.taskstate.TaskState
import app.taskstate.TaskStatus
import java.util.Calendar
import java.util.Date
import aldalia.com.aldalia.R

class TaskFilterPresenter(
    private val router: CommandSender,
    resourceManager: ResourceProvider,
    private val interactor: FilterResetter,
    private val taskFilter: TaskFilter,
    private val dateFormatter: DateFormatter
) : BasePresenter<TaskFilterView>() {
    /**
     * Seven fixed status rows with localized labels. Their selection flags hold the edits until
     * onApplyClicked copies them into taskFilter.
     */
    private val statusItems: List<TaskStatus>

    /**
     * Three due-state rows. selectTaskState keeps at most one of them flagged, and when none is
     * flagged, apply uses DueState.All.
     */
    private val stateItems: List<TaskState>
    /**
     * Working dates copied from taskFilter at construction. The pickers change them, but
     * taskFilter only sees them on apply.
     */
    private var selectedStartDate: Date
    private var selectedEndDate: Date
    private var period: Int

    // 0 selects a date period, 1 a single day
    private fun updateExplanation(action: Int) {
        when (action) {
            0 -> {
                getView().showPeriodView()
                getView().showExplanation(R.string.filter_period_explanation)
            }

            1 -> {
                getView().showSingleDayView()
                getView().showExplanation(R.string.filter_one_explanation)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        interactor.reset()
        super.onDestroy()
    }

    override fun attachView(view: TaskFilterView) {
        super.attachView(view)
        // Selection flags are rebuilt from taskFilter on each attach, so unapplied ticks are
        // dropped when the view reattaches. The working dates and period are kept.
        for (item in statusItems) {
            item.isSelected = taskFilter.containsStatus(item.status.taskStatus)
        }
        for (item in stateItems) {
            item.isSelected = item.state == taskFilter.dueState
        }
        getView().showTaskStatusFilters(statusItems)
        getView().showTaskStateFilters(stateItems)
        getView().showStartDate(dateFormatter.createTaskFormat.format(selectedStartDate))
        getView().showEndDate(dateFormatter.createTaskFormat.format(selectedEndDate))
        getView().setPeriodType(period)
        updateExplanation(period)
    }

    fun selectTaskState(item: TaskState) {
        for (stateItem in stateItems) {
            // Compares by reference with ===, so only the rows holding that same state object
            // become selected and every other row is cleared.
            stateItem.isSelected = stateItem.state === item.state
        }
    }

    fun onEndDateClicked() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(selectedEndDate)
        getView().showEndDatePicker(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), toCalendar(selectedStartDate)
        )
    }

    fun onEndDateSet(year: Int, month: Int, day: Int) {
        // Only year, month and day are replaced, so the stored date keeps the current time of day.
        // Month is zero-based as in Calendar, so 0 is January.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        selectedEndDate = calendar.time
        getView().showEndDate(dateFormatter.createTaskFormat.format(selectedEndDate))
    }

    fun onApplyClicked() {
        // Statuses are cleared first so that unticked rows drop out, then each ticked row's status
        // is added back.
        taskFilter.clearStatuses()
        for (item in statusItems) {
            if (item.isSelected) taskFilter.addStatus(item.status)
        }
        taskFilter.startDate = selectedStartDate
        taskFilter.endDate = selectedEndDate
        // The first ticked state wins. With none ticked, the filter falls back to DueState.All.
        taskFilter.dueState = stateItems.firstOrNull { it.isSelected }?.state ?: DueState.All
        taskFilter.period = period
        taskFilter.applyFilter()
        router.sendGetter(NavigationTarget.BACK)
    }

    fun onStartDateClicked() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(selectedStartDate)
        getView().showStartDatePicker(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun onStartDateSet(year: Int, month: Int, day: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        selectedStartDate = calendar.time
        getView().showStartDate(dateFormatter.createTaskFormat.format(selectedStartDate))
        // Keeps the range ordered: a start chosen after the end pulls the end up to the same
        // instant, and the end label is refreshed too.
        if (selectedStartDate.after(selectedEndDate)) {
            selectedEndDate = selectedStartDate
            getView().showEndDate(dateFormatter.createTaskFormat.format(selectedEndDate))
        }
    }

    fun onPeriodSelected(action: Int) {
        updateExplanation(action)
        this.period = action
    }

    fun selectStatus(item: TaskStatus) {
        // Finds the first row with the same status object and sets it to the opposite of item's
        // own flag. When item is that row itself, this toggles it.
        statusItems.firstOrNull { statusItem -> statusItem.status === item.status }
            ?.isSelected = !item.isSelected
    }

    fun onCloseClicked() {
        router.sendGetter(NavigationTarget.BACK)
    }

    init {
        this.statusItems = listOf(
            TaskStatus(TaskStatusDisplay.TODO, resourceManager.loadString(R.string.item_to_do)),
            TaskStatus(TaskStatusDisplay.IN_PROGRESS, resourceManager.loadString(R.string.item_in_progress)),
            TaskStatus(TaskStatusDisplay.ON_PAUSE, resourceManager.loadString(R.string.item_paused)),
            TaskStatus(TaskStatusDisplay.COMPLETED, resourceManager.loadString(R.string.text_completed)),
            TaskStatus(
                TaskStatusDisplay.COMPLETED_WAIT_FILES,
                resourceManager.loadString(R.string.item_completed_wait_files)
            ),
            TaskStatus(TaskStatusDisplay.CANCELLED, resourceManager.loadString(R.string.item_canceled)),
            TaskStatus(
                TaskStatusDisplay.CANCELLED_WAIT_FILES,
                resourceManager.loadString(R.string.item_canceled_wait_files)
            )
        )
        this.stateItems = listOf(
            TaskState(DueState.All, resourceManager.loadString(R.string.filters_task_state_all)),
            TaskState(DueState.OVERDUE, resourceManager.loadString(R.string.filters_task_state_overdue)),
            TaskState(DueState.NOT_OVERDUE, resourceManager.loadString(R.string.filters_task_state_not_overdue))
        )
        // The working copy starts from whatever taskFilter holds when the presenter is built.
        this.selectedStartDate = taskFilter.startDate
        this.selectedEndDate = taskFilter.endDate
        this.period = taskFilter.period
    }
}
