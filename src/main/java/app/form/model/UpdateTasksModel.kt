/*
 * Result of a task update carrying the id, existence flag, times, status and task results, typed
 * as an error model.
 */
package app.form.model

import app.db.entity.LocalTaskResult
import app.network2.ErrorModel

data class UpdateTasksModel(
    val pk: Int,
    val isExist: Boolean,
    val endAt: String,
    val taskBelmeLia: List<LocalTaskResult>,
    val startAt: String,
    val status: TaskStatus
) : ErrorModel()
