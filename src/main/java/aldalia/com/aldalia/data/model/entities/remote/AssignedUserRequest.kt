/*
 * Request body with a single assigned_user value. Its empty-string default is used only when
 * Kotlin code omits the argument.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssignedUserRequest(@Expose
                          @SerializedName("assigned_user")
                          var assignedUser: String = ""
)
