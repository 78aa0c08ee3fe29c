/*
 * Holds an image's integer key and string value as parsed by Gson, and writes them to an Android
 * Parcel as an int followed by a string. CREATOR reads them back in that order, and TaskDetail
 * stores a counted run of these records for its image list.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Image(
        @SerializedName("pk") val pk: Int,
        @SerializedName("image") val image: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pk)
        out.writeString(image)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {

            override fun createFromParcel(parcel: Parcel) = Image(
                    parcel.readInt(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
        }
    }
}
