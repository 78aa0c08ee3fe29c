/*
 * Holds one order record that Gson maps from the service's snake_case JSON keys, and lets it move
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a
 * round trip. A Parcel stores values by position with no field names, so both must handle the
 * thirteen values in the same order and with the same types.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Order(
    @Expose
    @SerializedName("start_date")
    var startDate: String,
    @Expose
    @SerializedName("order_type")
    var orderType: String,
    @Expose
    @SerializedName("order_status")
    var orderStatus: String,
    @Expose
    @SerializedName("order_num")
    var orderNum: Int,
    @Expose
    @SerializedName("order_id")
    var orderId: Int,
    @Expose
    @SerializedName("order_description")
    var orderDescription: String,
    @Expose
    @SerializedName("end_date")
    var endDate: String,
    @Expose
    @SerializedName("customer_name")
    var customerName: String,
    @Expose
    @SerializedName("address_text")
    var addressText: String,
    @Expose
    @SerializedName("account_id")
    var accountId: Int,
    @Expose
    @SerializedName("account_address_id")
    var accountAddressId: Int,
    @Expose
    @SerializedName("order_total")
    var orderTotal: Double,
    @Expose
    @SerializedName("email")
    var email: String?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * Reads values back in writeToParcel's order. The !! on each non-null string turns a null
         * read into a NullPointerException, so no Order is built with a null in a non-null
         * property. Only email is read as nullable.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()
            )
        }

        /**
         * Android calls this when unparcelling arrays of Order, so every slot starts out null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The flags argument is not consulted. Any field added or reordered here needs the same change
     * in createFromParcel: for example, inserting an Int after orderId would shift every later
     * read by one slot.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(startDate)
        out.writeString(orderType)
        out.writeString(orderStatus)
        out.writeInt(orderNum)
        out.writeInt(orderId)
        out.writeString(orderDescription)
        out.writeString(endDate)
        out.writeString(customerName)
        out.writeString(addressText)
        out.writeInt(accountId)
        out.writeInt(accountAddressId)
        out.writeDouble(orderTotal)
        out.writeString(email)
    }
}
