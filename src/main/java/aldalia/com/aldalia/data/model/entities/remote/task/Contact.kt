/*
 * Pairs a contact's id with its full name, mapped from JSON by @SerializedName. It is made
 * Parcelable by writing the name and then the id, and createFromParcel reads them back in that
 * order.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Contact(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("id") val id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                // The !! throws NullPointerException if a null name was written.
                return Contact(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
