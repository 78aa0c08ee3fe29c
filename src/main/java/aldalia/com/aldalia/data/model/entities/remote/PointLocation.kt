/*
 * Carries a geometry type and coordinate list, and lets Android pass it between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same order: type, then a
 * presence flag, then size and values.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointLocation(
        @SerializedName("type")
        @Expose
        val type: String?,

        @SerializedName("coordinates")
        @Expose
        val coordinates: List<Double>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * For coordinates [12.5, 41.9] the parcel gets type, 1, 2, 12.5, 41.9; for null coordinates it
     * gets type, 0.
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

    class Creator : Parcelable.Creator<PointLocation> {
        /**
         * Reads in the order writeToParcel wrote; an empty list was written as flag 1 and size 0,
         * so it comes back as an empty list rather than null.
         */
        override fun createFromParcel(parcel: Parcel): PointLocation {
            val type = parcel.readString()
            var coordinates:ArrayList<Double>? = null
            if(parcel.readInt() != 0) {
                val len = parcel.readInt()
                coordinates = ArrayList<Double>(len)
                for (index in 0 until len)
                    coordinates.add(parcel.readDouble())
            }
            return PointLocation(type, coordinates)
        }

        override fun newArray(size: Int): Array<PointLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointLocation> = Creator()
    }

}
