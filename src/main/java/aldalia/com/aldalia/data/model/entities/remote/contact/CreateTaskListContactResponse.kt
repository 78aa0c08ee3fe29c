package aldalia.com.aldalia.data.model.entities.remote.contact

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One contact of the api/v1/contact/ list.
 */
data class CreateTaskListContactResponse(
    @Expose @SerializedName("pk") val pk: Int,
    @Expose @SerializedName("full_name") val fullName: String,
    @Expose @SerializedName("phone_number") val phoneNumber: String?,
    @Expose @SerializedName("email") val email: String?
)
