package app.task.info

import app.callbacks.LocationData
import app.map.LocationInfo
import app.repository2.TasksRemoteDataSource
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/* The forms TaskLocationMapper calls, under its names; each goes to the one that stands. */

internal fun LocationData(
    name: String?, description: String?, info: LocationInfo?, radius: Int?, client: CrmItem?, region: CrmItem?,
    group: CrmItem?, status: CrmItem?, priority: CrmItem?, type: CrmItem?, owners: List<CrmItem>?
) = LocationData(
    name = name, description = description, locationInfo = info, radius = radius, client = client, region = region,
    group = group, status = status, priority = priority, type = type, owners = owners?.toMutableList()
)

/** limit and offset are the page size and page number of the assignee lookup. */
internal fun TasksRemoteDataSource.createTaskListAssignees(limit: Int, offset: Int, users: List<String>) =
    createTaskListAssignees(size = limit, page = offset, users = users)
