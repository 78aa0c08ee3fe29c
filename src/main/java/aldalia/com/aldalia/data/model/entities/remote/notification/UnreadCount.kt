/*
 * Wraps an unread count read from JSON.
 */
package aldalia.com.aldalia.data.model.entities.remote.notification

import com.google.gson.annotations.SerializedName

/**
 * The count arrives under the "notifications_unread" key and is stored as a Long.
 */
class UnreadCount(
        @field:SerializedName("notifications_unread")
        val unreadCount: Long)
