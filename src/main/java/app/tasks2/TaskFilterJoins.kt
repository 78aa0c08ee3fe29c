package app.tasks2

import app.form.model.TaskStatus
import app.tasks5.DueState
import app.tasks5.TaskFilter
import java.util.Date

/** TaskFilter's accessors in the call forms TaskListLoader uses. */
internal fun TaskFilter.dueState(): DueState = getState()

internal fun TaskFilter.startDate(): Date = getStartDate()

internal fun TaskFilter.endDate(): Date = getEndDate()

/** 0: the range from the start to the end day, 1: the start day only; kept under the filter's "..._date_filter_type" key. */
internal fun TaskFilter.rangeType(): Int = getSortOrder()

internal fun TaskFilter.acceptsStatus(status: TaskStatus): Boolean = hasStatus(status)
