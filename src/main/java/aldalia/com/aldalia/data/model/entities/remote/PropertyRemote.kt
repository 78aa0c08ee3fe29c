/*
 * Gson-mapped property record keyed by JSON names; because every parameter has a default, Kotlin
 * emits a no-argument constructor, so absent keys keep those defaults.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.SerializedName

data class PropertyRemote(

    @SerializedName("is_active")
    val isActive: Boolean = false,

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("created_at")
    val createdAt: String = "",

    @SerializedName("pk")
    val pk: Long = 0L)
