/*
 * Maps a notification from JSON, reading its sender as a nested Sender object along with a read
 * flag.
 */
package aldalia.com.aldalia.data.model.entities.remote.notification

import app.form.model.TaskStatus
import com.google.gson.annotations.SerializedName

/**
 * taskStatus is the only camel-case key and the only property with a default. The default applies
 * only when Kotlin calls the constructor, and text is read from "task_form_name".
 */
data class Notification(
        @field:SerializedName("id")
        val id: Long,

        @field:SerializedName("task_id")
        val taskId: Long?,

        @field:SerializedName("taskStatus")
        var taskStatus: TaskStatus = TaskStatus.NONE,

        @field:SerializedName("created")
        var dateTime: String,

        @field:SerializedName("task_form_name")
        val text: String,

        @field:SerializedName("sender")
        val sender: Sender,

        @field:SerializedName("is_read")
        val isRead: Boolean

)
