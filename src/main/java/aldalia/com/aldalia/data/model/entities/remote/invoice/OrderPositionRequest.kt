/*
 * Request body for one order position, written by Gson under the snake_case keys shown. Every
 * field is nullable, and Gson skips null fields by default, so unset values are omitted rather
 * than sent as null.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderPositionRequest(
    @Expose
    @SerializedName("catalog_position_id")
    val catalogPositionId: Int?,
    @Expose
    @SerializedName("position_type")
    val positionType: String?,
    @Expose
    @SerializedName("product_name")
    val productName: String?,
    @Expose
    @SerializedName("overwrite_price")
    val overwritePrice: Float?,
    @Expose
    @SerializedName("product_code")
    val productCode: String?,
    @Expose
    @SerializedName("unit")
    val unit: String?,
    @Expose
    @SerializedName("quantity")
    val quantity: Int?
)
