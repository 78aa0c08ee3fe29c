/*
 * Holds the default unit, price and quantity of a catalog item. The price is a Float, not the
 * Double that AccountOrder uses for totals.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CatalogItemInfo(
        @Expose
        @SerializedName("unit") val unit: String,
        @Expose
        @SerializedName("price") val price: Float,
        @Expose
        @SerializedName("default_quantity") val defaultQuantity: Int
)
