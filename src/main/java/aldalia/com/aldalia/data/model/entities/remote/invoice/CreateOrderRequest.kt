/*
 * Builds the JSON body for creating an order. Every field is a mutable property with a default, so
 * callers can fill in any subset. A secondary constructor maps the create-order use case's own
 * names onto these fields.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The secondary constructor converts billingInfoId with toIntOrNull, so "42" gives 42, while null
 * or "4a" gives null. It leaves telNum as "" and addressText, orderDescription, orderStatus and
 * orderType as null. With Gson's default settings, null fields are left out of the output. telNum
 * is non-null, so it is always written, as an empty string when unset. A call with eight
 * positional arguments selects the secondary constructor, because its fourth parameter is a String
 * rather than an Int.
 */
class CreateOrderRequest(
        @Expose
        @SerializedName("tenant")
        var tenant: String? = null,

        @Expose
        @SerializedName("customer_name")
        var customerName: String? = null,

        @Expose
        @SerializedName("external_customer_id")
        var externalCustomerId: String? = null,

        @Expose
        @SerializedName("account_address_id")
        var accountAddressId: Int? = null,

        @Expose
        @SerializedName("start_date")
        var startDate: String? = null,

        @Expose
        @SerializedName("end_date")
        var endDate: String? = null,

        @Expose
        @SerializedName("tel_num")
        var telNum: String = "",

        @Expose
        @SerializedName("email")
        var email: String? = null,

        @Expose
        @SerializedName("address_text")
        var addressText: String? = null,

        @Expose
        @SerializedName("order_description")
        var orderDescription: String? = null,

        @Expose
        @SerializedName("order_status")
        var orderStatus: String? = null,

        @Expose
        @SerializedName("order_type")
        var orderType: String? = null,

        @Expose
        @SerializedName("order_positions")
        var orderPositions: List<OrderPositionRequest>? = null

) {

    /**
     * The order as the create-order use case names it: the company is the customer, the order and
     * delivery dates are the start and end dates, the electronic invoice goes to the e-mail and the
     * billing info to the account address.
     */
    constructor(
        tenant: String?,
        sender: String?,
        senderId: String?,
        orderDate: String?,
        deliveryDate: String?,
        deliveryAdditionalPayment: String?,
        billingInfoId: String?,
        orderPositions: List<OrderPositionRequest>?
    ) : this(
        tenant = tenant,
        customerName = sender,
        externalCustomerId = senderId,
        accountAddressId = billingInfoId?.toIntOrNull(),
        startDate = orderDate,
        endDate = deliveryDate,
        email = deliveryAdditionalPayment,
        orderPositions = orderPositions
    )
}
