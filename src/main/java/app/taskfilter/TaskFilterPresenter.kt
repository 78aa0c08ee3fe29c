/*
 * Backs a task filter screen. It copies the saved TaskFilter into local working state, lets the
 * user edit statuses, the due state, a date range or single day, CRM selections and assignees, and
 * writes all of it back only in applyFilters. Opening a picker takes two steps: the view is first
 * told which Bundle key to listen on, then a route is sent through the router, and the matching
 * on…Result method later reads that same key from the returned Bundle. Each change is shown in the
 * view at once through viewState, and onDestroy resets the injected FilterResetter.
 */
package app.taskfilter

import android.os.Bundle
import app.access.BasePresenter
import app.access.ResourceProvider
import app.command.CommandSender
import app.constants.AssigneePickerEvent
import app.constants.TelneVelPickerScreen
import app.constants.FilterStateListRoute
import app.constants.NavigationTarget
import app.constants.StatusPickerEvent
import app.date.DateFormatter
import app.date.createTaskFormat
import app.tasks5.DueState
import app.tasks5.TaskFilter
import app.tasks5.*
import app.taskstate.TaskState
import app.taskstate.TaskStatusItem
import app.ui.main.ResultType
import extensions.replaceAll
import extensions.toCalendar
import filters.reset.FilterResetter
import java.util.Calendar
import java.util.Date
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class TaskFilterPresenter(
    private val router: CommandSender,
    resourceManager: ResourceProvider,
    private val interactor: FilterResetter,
    private val taskFilter: TaskFilter,
    private val dateFormatter: DateFormatter,
    private val fromCache: Boolean?
) : BasePresenter<TaskFilterView>() {
    /** The form TaskFilterPresenterFactory calls, naming the resetter resetInteractor. */
    constructor(
        router: CommandSender,
        resourceManager: ResourceProvider,
        taskFilter: TaskFilter,
        resetInteractor: FilterResetter,
        dateFormatter: DateFormatter,
        fromCache: Boolean?
    ) : this(router, resourceManager, resetInteractor, taskFilter, dateFormatter, fromCache)

    /**
     * Seven fixed status entries with localized labels. Each entry's isSelected flag is the
     * presenter's only record of which statuses are chosen, and filtering keeps this list's order
     * when statuses are shown.
     */
    private val statuses: List<TaskStatusItem> = listOf(
        TaskStatusItem(TaskStatusDisplay.TODO, resourceManager.loadString(R.string.item_to_do)),
        TaskStatusItem(
            TaskStatusDisplay.IN_PROGRESS, resourceManager.loadString(R.string.item_in_progress)
        ),
        TaskStatusItem(
            TaskStatusDisplay.ON_PAUSE, resourceManager.loadString(R.string.item_paused)
        ),
        TaskStatusItem(
            TaskStatusDisplay.COMPLETED, resourceManager.loadString(R.string.text_completed)
        ),
        TaskStatusItem(
            TaskStatusDisplay.COMPLETED_WAIT_FILES,
            resourceManager.loadString(R.string.item_completed_wait_files)
        ),
        TaskStatusItem(
            TaskStatusDisplay.CANCELLED, resourceManager.loadString(R.string.item_canceled)
        ),
        TaskStatusItem(
            TaskStatusDisplay.CANCELLED_WAIT_FILES,
            resourceManager.loadString(R.string.item_canceled_wait_files)
        )
    )

    /**
     * The three due-state choices. syncFilters and onOverdueResult each select entries by equality
     * to a single value, and applyFilters falls back to DueState.All when none is selected.
     */
    private val overdueFilters: List<TaskState> = listOf(
        TaskState(
            DueState.All,
            resourceManager.loadString(R.string.filters_task_state_all)
        ),
        TaskState(
            DueState.OVERDUE,
            resourceManager.loadString(R.string.filters_task_state_overdue)
        ),
        TaskState(
            DueState.NOT_OVERDUE,
            resourceManager.loadString(R.string.filters_task_state_not_overdue)
        )
    )

    /**
     * Working copies of the dates and period, which the pickers change; they reach taskFilter only
     * in applyFilters.
     */
    private var startDate: Date = taskFilter.startDate
    private var endDate: Date = taskFilter.endDate
    private var period: Int = taskFilter.period
    /**
     * Working selections, filled from taskFilter in syncFilters and assigned back to it in
     * applyFilters.
     */
    private val clients = mutableListOf<CrmItem>()
    private val locations = mutableListOf<CrmItem>()
    private val contacts = mutableListOf<CrmItem>()
    private val assets = mutableListOf<CrmItem>()
    private val assignees = mutableListOf<CreateTaskListAssigneeModel>()

    override fun syncFilters() {
        super.syncFilters()
        statuses.forEach {
            it.isSelected = it.status.taskStatus in taskFilter.taskStatuses
        }
        overdueFilters.forEach {
            it.isSelected = it.state == taskFilter.dueState
        }
        clients.addAll(taskFilter.clients)
        locations.addAll(taskFilter.locations)
        contacts.addAll(taskFilter.contacts)
        assets.addAll(taskFilter.assets)
        assignees.addAll(taskFilter.assignees)
        // fromCache is nullable, so the banner shows only for true, and null acts like false.
        if (fromCache == true) viewState.showCacheBanner()
    }

    override fun attachView(view: TaskFilterView) {
        super.attachView(view)
        viewState.showAssignees(assignees)
        // Only the selected statuses are passed to the view.
        viewState.showStatuses(statuses.filter { it.isSelected })
        // If no due-state entry is selected, the overdue label is not set.
        overdueFilters.find { it.isSelected }?.let {
            viewState.setOverdueFilter(it.name)
        }
        viewState.setStartDate(dateFormatter.createTaskFormat.format(startDate))
        viewState.setEndDate(dateFormatter.createTaskFormat.format(endDate))
        viewState.setPeriod(period)
        // Switches the layout to single day or range to match the restored period.
        updateExplanation(period)
        refreshSelectedItems()
    }

    /**
     * Opens the CRM picker for one category. The category's own list goes in as the list to edit,
     * and the ids of all four current selections are sent with it; each id is converted with
     * toInt, so it must fit in an Int.
     */
    private fun openCrmSearch(
        crmCategory: ResultType,
        title: String,
        list: MutableList<CrmItem>
    ) {
        viewState.showCrmSearch(crmCategory)
        router.sendProperty(TelneVelPickerScreen(
            null,
            crmCategory,
            list,
            title,
            ArrayList(locations.map { it.id.toInt() }),
            ArrayList(clients.map { it.id.toInt() }),
            ArrayList(contacts.map { it.id.toInt() }),
            ArrayList(assets.map { it.id.toInt() }),
            fromCache
        ))
    }

    fun searchLocations(title: String) =
        openCrmSearch(ResultType.LOCATION, title, locations)

    fun removeLocation(item: CrmItem) {
        locations.remove(item)
        refreshSelectedItems()
    }

    fun searchAssets(title: String) =
        openCrmSearch(ResultType.ASSET, title, assets)

    fun removeAsset(item: CrmItem) {
        assets.remove(item)
        refreshSelectedItems()
    }

    fun searchClients(title: String) =
        openCrmSearch(ResultType.CLIENT, title, clients)

    fun removeClient(item: CrmItem) {
        clients.remove(item)
        refreshSelectedItems()
    }

    fun searchContacts(title: String) =
        openCrmSearch(ResultType.CONTACT, title, contacts)

    fun removeContact(item: CrmItem) {
        contacts.remove(item)
        refreshSelectedItems()
    }

    fun openAssigneePicker() {
        // This key must equal the one onAssigneeResult reads.
        viewState.showAssigneePicker("BUNDLE_ASSIGNED")
        router.sendProperty(AssigneePickerEvent(assignees))
    }

    fun removeAssignee(item: CreateTaskListAssigneeModel) {
        assignees.remove(item)
        // Only the assignee list is redrawn; the CRM lists are not touched.
        viewState.showAssignees(assignees)
    }

    fun onAssigneeResult(bundle: Bundle) {
        // If the list is missing, the current assignees and the view stay as they are.
        bundle.getParcelableArrayList<CreateTaskListAssigneeModel>("BUNDLE_ASSIGNED")
            ?.let {
                assignees.replaceAll(it)
                viewState.showAssignees(assignees)
            }
    }

    fun openOverdueFilter() {
        viewState.showOverduePicker("BUNDLE_OVERDUE_FILTER")
        router.sendProperty(FilterStateListRoute(overdueFilters))
    }

    fun onOverdueResult(bundle: Bundle) {
        // An entry is marked selected only if it equals the returned state, so the result replaces
        // any earlier choice instead of adding to it.
        bundle.getParcelable<TaskState>("BUNDLE_OVERDUE_FILTER")?.let { overdueFilter ->
            overdueFilters.forEach { it.isSelected = it == overdueFilter }
            viewState.setOverdueFilter(overdueFilter.name)
        }
    }

    fun openStatusFilter() {
        viewState.showStatusPicker("BUNDLE_TASK_STATUS")
        router.sendProperty(StatusPickerEvent(statuses))
    }

    fun unselectStatus(item: TaskStatusItem) {
        // If no entry equals item, no flag changes, but the view is still redrawn.
        statuses.find { it == item }?.isSelected = false
        viewState.showStatuses(statuses.filter { it.isSelected })
    }

    fun onStatusResult(bundle: Bundle) {
        // Returned items come out of a Bundle, so they are matched to local entries by status
        // rather than by reference. Statuses missing from the result keep their current flag, and
        // results with no matching entry are ignored.
        bundle.getParcelableArrayList<TaskStatusItem>("BUNDLE_TASK_STATUS")?.let { fromResult ->
            fromResult.forEach { taskStatusFromResult ->
                statuses.find { localTaskStatus -> localTaskStatus.status == taskStatusFromResult.status }?.let {
                    it.isSelected = taskStatusFromResult.isSelected
                }
            }
            viewState.showStatuses(statuses.filter { it.isSelected })
        }
    }

    fun showStartDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // Calendar.MONTH is zero-based, so March is passed as 2, and onStartDateSet receives the
        // month in the same form.
        viewState.showStartDatePicker(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )
    }

    fun onStartDateSet(year: Int, month: Int, day: Int) {
        // Calendar.getInstance starts at the current moment, so only the date is replaced and the
        // time of day stays the time of picking.
        startDate = Calendar.getInstance().let {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DATE, day)
            it.time
        }
        viewState.setStartDate(dateFormatter.createTaskFormat.format(startDate))
        // Keeps the range in order: if end is 10 March and the new start is 12 March, end is moved
        // to 12 March as well.
        if (startDate.after(endDate)) {
            endDate = startDate
            viewState.setEndDate(dateFormatter.createTaskFormat.format(endDate))
        }
    }

    fun showEndDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        // The end picker receives the current startDate as its minimum date.
        viewState.showEndDatePicker(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE),
            startDate.toCalendar()
        )
    }

    fun onEndDateSet(year: Int, month: Int, day: Int) {
        endDate = Calendar.getInstance().let {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DATE, day)
            it.time
        }
        viewState.setEndDate(dateFormatter.createTaskFormat.format(endDate))
    }

    fun onPeriodChanged(newPeriod: Int) {
        // updateExplanation gets the new value directly, so the view changes layout before period
        // is stored.
        updateExplanation(newPeriod)
        period = newPeriod
    }

    fun onCrmResult(
        crmCategory: ResultType,
        result: Bundle
    ) {
        // If the result list is missing, every selection stays as it was.
        val newList = result.getParcelableArrayList<CrmItem>("BUNDLE_RESULT")
            ?: return
        // Any category other than these four returns before the refresh.
        when(crmCategory) {
            ResultType.LOCATION -> locations.replaceAll(newList)
            ResultType.CLIENT -> clients.replaceAll(newList)
            ResultType.CONTACT -> contacts.replaceAll(newList)
            ResultType.ASSET -> assets.replaceAll(newList)
            else -> return
        }
        refreshSelectedItems()
    }

    fun applyFilters() {
        // Clearing first keeps saved statuses that are not selected here from surviving.
        taskFilter.clear()
        statuses.filter { it.isSelected }.forEach { taskFilter.addStatus(it.status) }
        taskFilter.startDate = startDate
        taskFilter.endDate = endDate
        taskFilter.dueState =
            overdueFilters
                .find { it.isSelected }
                ?.state
                ?: DueState.All
        taskFilter.period = period
        taskFilter.assets = assets
        taskFilter.clients = clients
        taskFilter.locations = locations
        taskFilter.contacts = contacts
        taskFilter.assignees = assignees
        // The filter is saved before the close navigation is sent.
        taskFilter.save()
        router.sendGetter(NavigationTarget.CLOSE)
    }

    fun close() {
        // Leaves without writing anything to taskFilter.
        router.sendGetter(NavigationTarget.CLOSE)
    }

    /**
     * Redraws the four CRM lists together; assignees are shown separately.
     */
    private fun refreshSelectedItems() {
        viewState.showAssets(assets)
        viewState.showClients(clients)
        viewState.showLocations(locations)
        viewState.showContacts(contacts)
    }

    override fun onDestroy() {
        // The resetter runs before the base class's own teardown.
        interactor.reset()
        super.onDestroy()
    }

    // 1 selects a single day, 0 a date range
    private fun updateExplanation(period: Int) {
        // Values other than 0 and 1 leave the layout and explanation as they were.
        when(period) {
            1 -> {
                viewState.showSingleDayPicker()
                viewState.showExplanation(R.string.filter_one_explanation)
            }
            0 -> {
                viewState.showPeriodRange()
                viewState.showExplanation(R.string.filter_period_explanation)
            }
        }
    }
}
