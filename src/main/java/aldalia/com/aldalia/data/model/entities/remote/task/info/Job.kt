/*
 * As a data class, Job compares equal by pk and name; its pk is an Int.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

data class Job(@SerializedName("pk") val pk: Int,@SerializedName("name") val name:String)
