/*
 * Holds a geometry type and coordinates from a reply, with ErrorModel as its base type, and can be
 * passed through a Parcel. The write and read sides share one layout, so a change to either must
 * be made to both.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable
import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointResponse(
        @SerializedName("type")
        @Expose
        val type: String?,

        @SerializedName("coordinates")
        @Expose
        val coordinates: List<Double>?
) : ErrorModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * The 1 or 0 flag tells the reader whether a size and values follow; two coordinates are
     * written as 1, 2, then both doubles.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        coordinates?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                out.writeDouble(it)
            }
        }?:out.writeInt(0)
    }

    class Creator : Parcelable.Creator<PointResponse> {
        /**
         * Each read must match one write in writeToParcel: the string, the flag, then, only when
         * the flag is nonzero, the length and that many doubles.
         */
        override fun createFromParcel(parcel: Parcel): PointResponse {
            val type = parcel.readString()
            var coordinates:ArrayList<Double>? = null
            if(parcel.readInt() != 0) {
                val len = parcel.readInt()
                coordinates = ArrayList<Double>(len)
                for (index in 0 until len)
                    coordinates.add(parcel.readDouble())
            }
            return PointResponse(type, coordinates)
        }

        override fun newArray(size: Int): Array<PointResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the platform can rebuild PointResponse objects from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PointResponse> = Creator()
    }

}
