package app.tasks3

import mapper.TaskStatusMapper

/**
 * One page request of the remote task search.
 */
data class PaginationSearch(val text: String, val page: Int, val pageSize: Int)

fun TaskStatusMapper.mapStatus(entity: Int) = toStatus(entity)
