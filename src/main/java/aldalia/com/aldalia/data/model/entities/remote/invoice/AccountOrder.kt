/*
 * Holds one account order as the server sends it in JSON. Gson fills each property from the
 * snake_case key in its @SerializedName annotation, and the order's positions arrive as a list of
 * OrderPosition entries.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so all fifteen must be given when the object is
 * built in Kotlin. As a data class it gets value equality and copy. The dates stay plain strings,
 * and nothing here parses them.
 */
data class AccountOrder(

        @SerializedName("tel_num")
        val telNum: String,

        @SerializedName("start_date")
        val startDate: String,

        @SerializedName("order_type")
        val orderType: String,

        @SerializedName("order_total")
        val orderTotal: Double,

        @SerializedName("order_status")
        val orderStatus: String,

        @SerializedName("order_positions")
        val orderPositions: List<OrderPosition>,

        @SerializedName("order_num")
        val orderNum: Int,

        @SerializedName("order_id")
        val orderId: Int,

        @SerializedName("order_description")
        val orderDescription: String,

        @SerializedName("end_date")
        val endDate: String,

        @SerializedName("email")
        val email: String,

        @SerializedName("customer_name")
        val customerName: String,

        @SerializedName("address_text")
        val addressText: String,

        @SerializedName("account_id")
        val accountId: Int,

        @SerializedName("account_address_id")
        val accountAddressId: Int
)
