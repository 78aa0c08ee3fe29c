/*
 * Holds a task contact's key, full name, phone number and email as parsed by Gson. It writes them
 * to a Parcel as an int followed by three strings, and CREATOR reads them back in that order to
 * rebuild the object.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TaskContacts(
        @SerializedName("pk") val pk: Int,
        @SerializedName("full_name") val full_name: String,
        @SerializedName("phone_number") val phone_number: String,
        @SerializedName("email") val email: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order must stay in step with the argument order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pk)
        out.writeString(full_name)
        out.writeString(phone_number)
        out.writeString(email)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskContacts> {

            override fun createFromParcel(parcel: Parcel) = TaskContacts(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TaskContacts?>(size)
        }
    }
}
