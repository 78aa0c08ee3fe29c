package app.forms

import app.tasks.TaskDataSource
import io.reactivex.Single

/** createTask under the argument names InnerFormTaskManager passes, in TaskDataSource's order. */
internal fun TaskDataSource.createTask(
    userId: Long,
    duration: Long,
    tagIds: List<Long>,
    name: String,
    createDate: String,
    contactEmail: String,
    projectId: Long
): Single<Long> = createTask(userId, duration, tagIds, name, createDate, contactEmail, projectId)
