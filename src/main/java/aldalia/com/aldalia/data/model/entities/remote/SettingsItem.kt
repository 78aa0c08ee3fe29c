/*
 * Reads one settings entry's pk, category and version from JSON.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses, and keys
 * missing from the JSON stay -1.
 */
data class SettingsItem(
        @Expose
        @SerializedName("pk")
        val pk: Int = -1,
        @Expose
        @SerializedName("category")
        val category: Int = -1,
        @Expose
        @SerializedName("version")
        val version: Int = -1
)
