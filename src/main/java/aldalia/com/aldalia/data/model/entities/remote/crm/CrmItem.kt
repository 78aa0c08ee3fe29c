/*
 * Holds a CRM record's key, name and optional location and contact ids. Gson parses it from JSON,
 * and it moves between Android components as a Parcelable, so writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CrmItem(
    @SerializedName("pk") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("main_location") var mainLocation: Long? = null,
    var contactId: Long? = null,
    var secondName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        // A nullable Long is written as an int flag: 0 for null, or 1 followed by the value.
        // createFromParcel reads the flag before it decides whether to read a Long.
        if (mainLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(mainLocation!!)
        }
        if (contactId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(contactId!!)
        }
        writeString(secondName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CrmItem> {
        override fun createFromParcel(parcel: Parcel) = CrmItem(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(i: Int) = arrayOfNulls<CrmItem>(i)
    }

    companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CrmItem> = Creator()
    }
}
