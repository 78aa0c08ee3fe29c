package app.task

import app.crm2.CrmTaskFilter
import app.repository2.TasksRemoteDataSource
import app.form.model.TaskStatus
import app.tasks5.DueState
import app.tasks5.TaskFilter
import io.reactivex.Single
import java.util.Date
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

/** The task list request under the argument names TaskListInteractor passes, as one result. */
internal fun TasksRemoteDataSource.getTasks(
    size: Int,
    page: Int,
    fromDate: String? = null,
    toDate: String? = null,
    overdue: Boolean? = null,
    statuses: Set<Int>? = null,
    crmTaskFilter: CrmTaskFilter? = null,
    assetIds: List<Int>,
    locationIds: List<Int>,
    clientIds: List<Int>,
    contactIds: List<Int>,
    assigneeIds: List<String>
): Single<PagingResult<List<SimpleTask>>> =
    getTasks(size, page, fromDate, toDate, overdue, statuses, crmTaskFilter, null, clientIds, locationIds, contactIds, assetIds, assigneeIds)
        .toSingle()

internal fun SimpleTask.getPlannedStartAt() = plannedStartAt

internal fun SimpleTask.setPlannedStartAt(value: String?) {
    plannedStartAt = value
}

internal fun SimpleTask.getPlannedEndAt() = plannedEndAt

internal fun SimpleTask.setPlannedEndAt(value: String?) {
    plannedEndAt = value
}

/** TaskFilter's accessors in the forms TaskListInteractor reads; the date filter type is kept under the filter's "..._date_filter_type" key. */
internal val TaskFilter.dueState: DueState
    get() = getState()

internal val TaskFilter.dateFilterType: Int
    get() = getSortOrder()

internal val TaskFilter.fromDate: Date
    get() = getStartDate()

internal val TaskFilter.toDate: Date
    get() = getEndDate()

/** The CRM lists: clients are the companies, locations the leads, assets the deals. */
internal var TaskFilter.clients: List<CrmItem>
    get() = getCompanies()
    set(value) = setCompanies(value)

internal var TaskFilter.locations: List<CrmItem>
    get() = getLeads()
    set(value) = setLeads(value)

internal var TaskFilter.assets: List<CrmItem>
    get() = getDeals()
    set(value) = setDeals(value)

internal var TaskFilter.contacts: List<CrmItem>
    get() = getContacts()
    set(value) = setContacts(value)

internal val TaskFilter.assignees: List<CreateTaskListAssigneeModel>
    get() = getAssignees()

internal val TaskFilter.statuses: Set<TaskStatus>
    get() = getTaskStatuses()
