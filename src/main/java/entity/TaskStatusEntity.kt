/*
 * Room table row holding one TaskStatus value, keyed by id.
 */
package entity

import androidx.room.Entity

import app.form.model.TaskStatus

@Entity
data class TaskStatusEntity(
    @androidx.room.PrimaryKey
    val id: Long,
    val taskStatus: TaskStatus
)
