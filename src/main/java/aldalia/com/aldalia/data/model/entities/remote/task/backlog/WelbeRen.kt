/*
 * Holds one entry of TaskDetail's assets list as parsed by Gson, and writes it to a Parcel as its
 * int key followed by five strings in declaration order. CREATOR reads the same six values back in
 * that order, and TaskDetail writes and reads a counted run of these records.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WelbeRen(
        @SerializedName("pk") val pk: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("image") val image: String,
        @SerializedName("inventory_number") val inventoryNumber: String,
        @SerializedName("serial_number") val serialNumber: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means writing it here and reading it at the same position in
     * createFromParcel, or every later string shifts by one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pk)
        out.writeString(name)
        out.writeString(description)
        out.writeString(image)
        out.writeString(inventoryNumber)
        out.writeString(serialNumber)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WelbeRen> {

            override fun createFromParcel(parcel: Parcel) = WelbeRen(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WelbeRen?>(size)
        }
    }
}
