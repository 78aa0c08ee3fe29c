/*
 * Describes one catalog position read from JSON, with its default unit, price and quantity nested
 * under default_parameters.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name itemInfo differs from its JSON key default_parameters, so a rename on either
 * side must keep the annotation in step.
 */
data class Catalog(
        @Expose
        @SerializedName("type") val type: String,
        @Expose
        @SerializedName("position_id") val positionId: Int,
        @Expose
        @SerializedName("name") val name: String,
        @Expose
        @SerializedName("is_actual") val isActual: Boolean,
        @Expose
        @SerializedName("external_code") val externalCode: String,
        @Expose
        @SerializedName("description") val description: String,
        @Expose
        @SerializedName("default_parameters") val itemInfo: CatalogItemInfo,
        @Expose
        @SerializedName("code") val code: String,
        @Expose
        @SerializedName("category") val category: String
)
