/*
 * Loads paged task lists from the remote data source for a TaskFilter, optionally narrowed by a
 * CRM filter. getTasks sends a date range derived from the filter, while getTasksWithoutDates
 * omits it. Both first copy CRM selections into the TaskFilter and turn statuses into codes. Both
 * then run the request on the IO scheduler and deliver on the main thread, after converting each
 * task's status and planned dates in place. The network property and loadTasks are aliases for
 * other callers.
 */
package app.task

import app.form.model.TaskStatus
import app.repository2.TasksRemoteDataSource
import app.crm2.CrmTaskFilter
import app.tasks5.DueState
import app.tasks5.TaskFilter
import app.task.status.TaskStatusInteractor
import extensions.endOfDay
import extensions.startOfDay
import extensions.withUtcTimeZone
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mapper.TaskStatusMapper
import java.text.SimpleDateFormat
import java.util.Locale
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class TaskListInteractor(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val networkStateCase: TaskStatusInteractor,
    private val taskStatusMapper: TaskStatusMapper
) {
    /**
     * Request dates are sent in this minute-precision form, in the zone that withUtcTimeZone sets.
     */
    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).withUtcTimeZone()
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
    /**
     * No zone is set on this format, so dates parsed by isoFormat are shown in the device's
     * default zone.
     */
    private val displayFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH)

    // null and empty values are returned unchanged
    private fun convertDate(date: String?) =
        if (date.isNullOrEmpty()) date
        else displayFormat.format(isoFormat.parse(date)!!)

    fun getTasks(
        size: Int,
        page: Int,
        taskFilter: TaskFilter,
        crmTaskFilter: CrmTaskFilter?
    ): Single<PagingResult<List<SimpleTask>>> {
        // OVERDUE sends true and NOT_OVERDUE sends false; any other due state sends null.
        val overdueFlag = when (taskFilter.dueState) {
            DueState.OVERDUE -> true
            DueState.NOT_OVERDUE -> false
            else -> null
        }

        // Date filter type 0 sends a full range, from the start of fromDate's day to the end of
        // toDate's day. Any other type sends no lower bound and cuts off at the start of toDate's
        // day.
        val fromDate = if (taskFilter.dateFilterType == 0)
            dateTimeFormat.format(taskFilter.fromDate.startOfDay())
        else null

        val toDate = if (taskFilter.dateFilterType == 0)
            dateTimeFormat.format(taskFilter.toDate.endOfDay())
        else dateTimeFormat.format(taskFilter.toDate.startOfDay())

        // This must run before the id lists below are built, because it replaces the filter's
        // asset, location, client and contact lists.
        applyCrmFilters(taskFilter, crmTaskFilter)
        val statuses = mapStatuses(taskFilter.statuses)

        // doOnSuccess converts the tasks on the IO thread, before observeOn hands the result to
        // the main thread.
        return tasksRemoteDataSource.getTasks(
            size,
            page,
            fromDate,
            toDate,
            overdueFlag,
            statuses,
            crmTaskFilter,
            assetIds = taskFilter.assets.map { it.id.toInt() },
            locationIds = taskFilter.locations.map { it.id.toInt() },
            clientIds = taskFilter.clients.map { it.id.toInt() },
            contactIds = taskFilter.contacts.map { it.id.toInt() },
            assigneeIds = taskFilter.assignees.map { it.user.orEmpty() }
        ).doOnSuccess { normalizeTasks(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTasksWithoutDates(
        size: Int,
        page: Int,
        taskFilter: TaskFilter,
        crmTaskFilter: CrmTaskFilter?
    ): Single<PagingResult<List<SimpleTask>>> {
        val overdueFlag = when (taskFilter.dueState) {
            DueState.OVERDUE -> true
            DueState.NOT_OVERDUE -> false
            else -> null
        }

        applyCrmFilters(taskFilter, crmTaskFilter)
        val statuses = mapStatuses(taskFilter.statuses)

        return tasksRemoteDataSource.getTasks(
            size,
            page,
            overdue = overdueFlag,
            statuses = statuses,
            crmTaskFilter = crmTaskFilter,
            assetIds = taskFilter.assets.map { it.id.toInt() },
            locationIds = taskFilter.locations.map { it.id.toInt() },
            clientIds = taskFilter.clients.map { it.id.toInt() },
            contactIds = taskFilter.contacts.map { it.id.toInt() },
            assigneeIds = taskFilter.assignees.map { it.user.orEmpty() }
        ).doOnSuccess { normalizeTaskList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mutates the caller's TaskFilter. Each non-null CRM selection replaces the matching list with
     * a one-element list, and lists with no selection stay as they were, so the change persists
     * after the call.
     */
    private fun applyCrmFilters(taskFilter: TaskFilter, crmTaskFilter: CrmTaskFilter?) {
        crmTaskFilter?.asset?.let { taskFilter.assets = listOf(it) }
        crmTaskFilter?.location?.let { taskFilter.locations = listOf(it) }
        crmTaskFilter?.client?.let { taskFilter.clients = listOf(it) }
        crmTaskFilter?.contact?.let { taskFilter.contacts = listOf(it) }
    }

    private fun normalizeTasks(result: PagingResult<List<SimpleTask>>) {
        result.result.forEach { task ->
            task.taskStatus = taskStatusMapper.toTaskStatus(task.status)
            task.plannedStartAt = convertDate(task.plannedStartAt)
            task.plannedEndAt = convertDate(task.plannedEndAt)
        }
    }

    /**
     * Performs the same conversion as normalizeTasks, through explicit accessor calls.
     */
    private fun normalizeTaskList(result: PagingResult<List<SimpleTask>>) {
        for (task in result.result) {
            task.taskStatus = taskStatusMapper.toTaskStatus(task.status)
            task.setPlannedStartAt(convertDate(task.getPlannedStartAt()))
            task.setPlannedEndAt(convertDate(task.getPlannedEndAt()))
        }
    }

    /**
     * Statuses that map to the same code collapse into one entry of the set.
     */
    private fun mapStatuses(statusList: Set<TaskStatus>): Set<Int> =
        statusList.map { taskStatusMapper.toCode(it) }.toSet()

    fun isNetworkAvailable() = networkStateCase.isEnabled()

    /** The network check under the property form the location's activity list reads. */
    val isNetworkAvailable: Boolean
        /**
         * The rename avoids a JVM signature clash between this getter and the function of the same
         * name. Inside the getter, the call with parentheses resolves to that function, not back
         * to the property.
         */
        @JvmName("networkAvailable") get() = isNetworkAvailable()

    /** The first-page load under the name the contact's activity list calls: getTasksWithoutDates. */
    fun loadTasks(size: Int, page: Int, taskFilter: TaskFilter, crmTaskFilter: CrmTaskFilter?) =
        getTasksWithoutDates(size, page, taskFilter, crmTaskFilter)
}
