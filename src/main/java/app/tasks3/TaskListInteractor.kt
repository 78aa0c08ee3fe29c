/*
 * Builds task lists for display from the local task source. Each flow localizes the emitted list,
 * filters it, and sorts it with a comparator created on first use. loadFilteredTasks applies the
 * status/date, overdue and CRM-id filters, sorts, then pins the current in-progress task on top.
 * loadTasksForEpic runs the same steps for one epic, without the CRM filter or the pinning.
 * countTasks counts the tasks planned for today. Every step is a map over the emitted list, so
 * each new emission reruns the whole chain. Only the epic flow sets a scheduler.
 */
package app.tasks3

import app.access.ResourceProvider
import app.date.DateFormatter
import app.date.TaskDateLocalizer
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import extensions.endOfDay
import extensions.startOfDay
import app.tasks5.DueState
import app.tasks5.TaskFilter
import app.tasks5.*
import io.reactivex.Flowable
import io.reactivex.Observable
import tasks.sorting.TaskEndDateComparator
import java.util.Date

class TaskListInteractor(
    // DATA LAYER
    private val tasksDataSource: TaskLocalDataSource,
    // REQUIREMENTS
    private val dateFormatter: DateFormatter,
    private val formatter: TaskDateLocalizer,
    resourceManager: ResourceProvider, // TODO: Not in use!
    private val dateListSeparatorCase: TaskDateListSeparator,
    private val schedulers: SchedulerProvider,
    private val selectedDateUseCase: DateFormatCache) {

    // Comparator used for sorting, created on first use
    private val lazyFilterPolicy = lazy { TaskEndDateComparator(dateFormatter) }

    // Domain policy checks
    // Filter type 1 checks against a single day, any other type against a date range
    private fun matchesStartDate(plannedStartDate: Date, taskFilter: TaskFilter): Boolean {
        // Type 1 keeps anything planned before the end of the start day, so earlier days pass too.
        // Other types need start of startDate ≤ planned ≤ end of endDate. For example, with
        // startDate 5 March, a task planned for 2 March passes type 1 but fails a 5–7 March range.
        return if (taskFilter.dateFilterType == 1)
            plannedStartDate.before(taskFilter.startDate.endOfDay())
        else
            isWithinRange(plannedStartDate, taskFilter.startDate.startOfDay(), taskFilter.endDate.endOfDay())
    }

    // Filter deciders
    private fun matchesTaskDate(task: TaskModel, taskFilter: TaskFilter): Boolean =
        task.status in taskFilter && matchesStartDate(dateFormatter.parseServerDateUTC(task.plannedStartAtDate), taskFilter)


    // Pipeline functions
    private fun prependInProgressTask(allTasks: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        // When the filter excludes IN_PROGRESS, or the source has no first task, the list comes
        // back untouched and any in-progress tasks keep their sorted place.
        if (TaskStatus.IN_PROGRESS !in taskFilter) return allTasks

        val inProgress = tasksDataSource.getFirstTask() ?: return allTasks
        // This works on a copy. It removes every IN_PROGRESS task, then inserts the localized
        // first task at index 0, so exactly one in-progress entry shows, above the sort order.
        // That entry skips the date, overdue and CRM filters.
        return allTasks.toMutableList()
            .also { it.removeAll { task -> task.status == TaskStatus.IN_PROGRESS } }
            .also { it.add(0, formatter.localizeTask(inProgress)) }
    }

    private fun filterByCrmIds(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        // IDs are converted to Long to match task fields. An empty selection turns off that
        // criterion.
        val assetIds = taskFilter.assets.map { it.id.toLong() }
        val contactIds = taskFilter.contacts.map { it.id.toLong() }
        val clientIds = taskFilter.clients.map { it.id.toLong() }
        val locationIds = taskFilter.locations.map { it.id.toLong() }

        // Categories combine with AND, and IDs within one category with OR. For example, assets
        // [7] with no contacts keeps only tasks whose asset list holds 7. A task with null assets
        // fails as soon as any asset is selected, because null == true is false.
        return list
            .filter { assetIds.isEmpty() || it.assets?.any { assetId -> assetId in assetIds } == true }
            .filter { contactIds.isEmpty() || it.contacts?.any { id -> id in contactIds } == true }
            .filter { clientIds.isEmpty() || it.clientId in clientIds }
            .filter { locationIds.isEmpty() || it.locationId in locationIds }
    }

    /**
     * Keeps tasks whose status is in the filter and whose planned start, parsed as a UTC server
     * date, passes matchesStartDate.
     */
    private fun filterByDate(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> =
        list.filter { matchesTaskDate(it, taskFilter) }

    private fun filterByOverdue(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> =
        when (taskFilter.dueState) {
            // NOT_OVERDUE keeps the complement. Any other due state returns the list unchanged.
            DueState.OVERDUE -> list.filter { it.isOverdue(dateFormatter) }
            DueState.NOT_OVERDUE -> list.filter { !it.isOverdue(dateFormatter) }
            else -> list
        }

    private fun filterForToday(list: List<TaskModel>): List<TaskModel> {
        // The day bounds are recomputed on every emission. After midnight, the count moves to the
        // new day only when the source emits again.
        val startOfDay = Date().startOfDay()
        val endOfDay = Date().endOfDay()

        return list.filter {
            val dateFormatUTC = dateFormatter.parseServerDateUTC(it.plannedStartAtDate)
            // Both bounds are inclusive, so a task planned exactly at startOfDay is counted.
            isWithinRange(dateFormatUTC, startOfDay, endOfDay)
        }
    }

    // Pure domain helpers
    private fun isWithinRange(
        plannedStartDate: Date,
        startFilter: Date,
        endFilter: Date
    ): Boolean = !plannedStartDate.before(startFilter) && !plannedStartDate.after(endFilter)


    // Public API
    fun loadTasksForEpic(epicId: Long, taskFilter: TaskFilter): Flowable<List<TaskModel>> =
        tasksDataSource.observeEpicTasks(epicId)
            .map(::mapEpicTasks)
            .map { filterEpicByDate(it, taskFilter) }
            .map { filterEpicByOverdue(it, taskFilter) }
            .map(::decorateEpicTasks)
            .subscribeOn(schedulers.io())

    /**
     * Counts today's tasks with no filter applied. Without subscribeOn, the work runs on whatever
     * thread observeTasks emits on.
     */
    fun countTasks(): Flowable<Int> =
        tasksDataSource.observeTasks()
            .map(::mapCountTasks)
            .map { filterCountTasksForToday(it) }
            .map { countOf(it) }

    /**
     * Sorting happens before applyInProgressTask so the pinned task stays at index 0. No scheduler
     * is set here, unlike the epic flow.
     */
    fun loadFilteredTasks(taskFilter: TaskFilter): Flowable<List<TaskModel>> =
        tasksDataSource.observeTasks()
            .map(::mapTasks)
            .map { applyDateFilter(it, taskFilter) }
            .map { applyOverdueFilter(it, taskFilter) }
            .map { applyCrmFilter(it, taskFilter) }
            .map(::decorateTasks)
            .map { applyInProgressTask(it, taskFilter) }

    private fun mapTasks(list: List<TaskModel>): List<TaskModel> {
        return formatter.localizeTasks(list)
    }

    private fun applyDateFilter(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return filterByDate(list, taskFilter)
    }

    private fun applyOverdueFilter(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return filterByOverdue(list, taskFilter)
    }

    private fun applyCrmFilter(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return filterByCrmIds(list, taskFilter)
    }

    /**
     * Returns a new sorted list. The same comparator instance is shared by the filtered and epic
     * flows.
     */
    private fun decorateTasks(list: List<TaskModel>): List<TaskModel> {
        return list.sortedWith(getFilterPolicy())
    }

    private fun applyInProgressTask(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return prependInProgressTask(list, taskFilter)
    }

    private fun mapEpicTasks(list: List<TaskModel>): List<TaskModel> {
        return formatter.localizeTasks(list)
    }

    private fun filterEpicByDate(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return filterByDate(list, taskFilter)
    }

    private fun filterEpicByOverdue(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {
        return filterByOverdue(list, taskFilter)
    }

    private fun decorateEpicTasks(list: List<TaskModel>): List<TaskModel> {
        return list.sortedWith(getFilterPolicy())
    }

    private fun mapCountTasks(list: List<TaskModel>): List<TaskModel> {
        return formatter.localizeTasks(list)
    }

    private fun filterCountTasksForToday(list: List<TaskModel>): List<TaskModel> {
        return filterForToday(list)
    }

    private fun countOf(list: List<TaskModel>): Int {
        return list.size
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * comparator.
     */
    private fun getFilterPolicy(): TaskEndDateComparator {
        return lazyFilterPolicy.value
    }

    fun getSelectedIds(): Set<Long> = tasksDataSource.getSelectedTaskIds()

    /**
     * A null from the data source is passed through as is, not turned into false.
     */
    fun hasPendingSync(): Boolean? = tasksDataSource.isSyncEnabled()

    fun observeTaskStates(): Observable<Pair<Long, Boolean>> = tasksDataSource.observeTaskUploadStatus()
}
