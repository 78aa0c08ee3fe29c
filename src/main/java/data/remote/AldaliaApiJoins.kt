package data.remote

import app.api.AldaliaApi

/** The task list call under the argument names RemoteTaskRepository passes. */
internal fun AldaliaApi.getSimpleTasks(
    limit: Int, offset: Int, plannedStartAtGte: String?, plannedStartAtLte: String?, isOverdue: Boolean?, statuses: Set<Int>?,
    ordering: String?, clients: List<Int>?, locations: List<Int>?, contacts: List<Int>?, assets: List<Int>?, search: String?,
    assignees: List<String>?
) = getSimpleTasks(limit, offset, plannedStartAtGte, plannedStartAtLte, isOverdue, statuses, ordering, clients, locations, contacts,
    assets, search, assignees)
