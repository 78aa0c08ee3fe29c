/*
 * Names one order to fetch by tenant, account id and order id. All three are non-null and are
 * serialized under snake_case keys.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAccountOrderRequest(
        @Expose
        @SerializedName("tenant")
        var tenant: String,

        @Expose
        @SerializedName("account_id")
        var accountId: Int,

        @Expose
        @SerializedName("order_id")
        var orderId: Int
)
