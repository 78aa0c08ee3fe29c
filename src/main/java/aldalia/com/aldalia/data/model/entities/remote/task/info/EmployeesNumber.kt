/*
 * Gson model with a Long pk and a name, read from JSON.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class EmployeesNumber(@SerializedName("pk") val pk: Long,
                      @SerializedName("name") val name: String)
