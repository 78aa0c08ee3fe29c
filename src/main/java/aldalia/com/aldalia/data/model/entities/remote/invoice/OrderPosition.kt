/*
 * One line of an order as Gson reads it, with unit, quantity, price and line total tied to its
 * order and catalog position ids. Every property is nullable and is left null when its key is
 * absent, so callers must null-check each one.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderPosition(
    @Expose
    @SerializedName("unit")
    val unit: String?,
    @Expose
    @SerializedName("quantity")
    val quantity: Int?,
    @Expose
    @SerializedName("position_type")
    val positionType: String?,
    @Expose
    @SerializedName("product_name")
    val productName: String?,
    @Expose
    @SerializedName("catalog_position_id")
    val catalogPositionId: Int?,
    @Expose
    @SerializedName("price")
    val price: Float?,
    @Expose
    @SerializedName("position_total")
    val positionTotal: Float?,
    @Expose
    @SerializedName("position_id")
    val positionId: Int?,
    @Expose
    @SerializedName("order_id")
    val orderId: Int?
)
