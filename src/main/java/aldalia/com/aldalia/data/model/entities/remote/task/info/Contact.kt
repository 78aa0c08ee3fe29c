/*
 * Gson model for a contact that nests a Job, a Speciality and a list of Location objects, each
 * with its own Client; every field except pk is nullable.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class Contact(@SerializedName("pk") val pk: Long,
              @SerializedName("full_name") val fullName: String?,
              @SerializedName("phone_number") val phoneNumber: String?,
              @SerializedName("email") val email: String?,
              @SerializedName("job") val job: Job?,
              @SerializedName("speciality") val speciality: Speciality?,
              @SerializedName("locations") val locations: List<Location>?,
              @SerializedName("external_id") val externalId: String?
)
