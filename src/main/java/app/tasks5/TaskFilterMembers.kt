package app.tasks5

import app.form.model.TaskStatus
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import java.util.Date

/**
 * The property forms the filter screens and list loaders use, joined to TaskFilter's accessors:
 * the four CRM lists are clients (companies), locations (leads), assets (deals) and contacts; the
 * single-day/range type is the value persisted under the filter's "..._date_filter_type" key.
 */
var TaskFilter.startDate: Date
    get() = getStartDate()
    set(value) = setStartDate(value)

var TaskFilter.endDate: Date
    get() = getEndDate()
    set(value) = setEndDate(value)

var TaskFilter.dueState: DueState
    get() = getState()
    set(value) = setState(value)

var TaskFilter.period: Int
    get() = getSortOrder()
    set(value) = setSortOrder(value)

val TaskFilter.dateFilterType: Int
    get() = getSortOrder()

val TaskFilter.taskStatuses: Set<TaskStatus>
    get() = getTaskStatuses()

var TaskFilter.clients: List<CrmItem>
    get() = getCompanies()
    set(value) = setCompanies(value)

var TaskFilter.locations: List<CrmItem>
    get() = getLeads()
    set(value) = setLeads(value)

var TaskFilter.assets: List<CrmItem>
    get() = getDeals()
    set(value) = setDeals(value)

var TaskFilter.contacts: List<CrmItem>
    get() = getContacts()
    set(value) = setContacts(value)

var TaskFilter.assignees: List<CreateTaskListAssigneeModel>
    get() = getAssignees()
    set(value) = setAssignees(value)

operator fun TaskFilter.contains(status: TaskStatus): Boolean = hasStatus(status)

fun TaskFilter.containsStatus(status: TaskStatus): Boolean = hasStatus(status)

fun TaskFilter.clear() = clearStatuses()

fun TaskFilter.save() = notifyChanged()

fun TaskFilter.applyFilter() = notifyChanged()
