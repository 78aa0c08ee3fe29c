/*
 * Maps the nested sender object of a notification, holding both the split and the full name plus
 * an avatar string.
 */
package aldalia.com.aldalia.data.model.entities.remote.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null and marked Expose, so a Gson instance set to require Expose
 * still reads each of them.
 */
data class Sender(
        @Expose
        @field:SerializedName("user")
        val user: String,
        @Expose
        @field:SerializedName("first_name")
        val firstName: String,
        @Expose
        @field:SerializedName("last_name")
        val lastName: String,
        @Expose
        @field:SerializedName("full_name")
        val fullName: String,
        @Expose
        @field:SerializedName("avatar")
        val avatar: String
)
