/*
 * Holds a date formatter and a local task data source, and declares no members.
 */
package app.tasks3

import app.date.DateFormatter
import app.repository2.TasksLocalDataSource

class TaskDateListSeparator(
    private val dateFormatter: DateFormatter,
    private val tasksLocalDataSource: TasksLocalDataSource) {
}
