/*
 * Holds a named position with an optional integer pk, with ErrorModel as its base type, and can be
 * passed through a Parcel. The flag-then-value layout lets a null pk survive the round trip.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable
import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PositionResponse(
    @SerializedName("pk")
    @Expose
    val pk: Int?,
    @SerializedName("name")
    @Expose
    val name: String

) : ErrorModel(), Parcelable {
    /**
     * A pk of 7 is written as 1, 7 and then the name; a null pk is written as 0 and then the name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        pk?.let {
            out.writeInt(1)
            out.writeInt(it)
        }?: out.writeInt(0)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<PositionResponse> {
        override fun createFromParcel(parcel: Parcel): PositionResponse {
            // Kotlin evaluates arguments left to right, so the flag and pk are read before the
            // name, matching the write order.
            return PositionResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PositionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionResponse> = Creator()
    }
}
