/*
 * Gson model that carries the count of unread notifications, read from the notifications_count
 * key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WatchCommentsResponse(
    @Expose
    @SerializedName("notifications_count")
    val unreadNotificationCount:Long
)
