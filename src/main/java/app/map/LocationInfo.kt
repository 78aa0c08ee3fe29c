/*
 * Holds an optional address and optional coordinates, carries them between Android components as a
 * Parcelable, and compares by value over all three fields.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable

class LocationInfo(val address: String? = null, val latitude: Double? = null, val longitude: Double? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = object : Parcelable.Creator<LocationInfo> {
            // Reads in the order writeToParcel writes: first the address, then for each coordinate
            // an int flag, where 0 means null and any other value is followed by the double.
            override fun createFromParcel(parcel: Parcel) = LocationInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
            override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfo) return false

        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, so LocationInfo() hashes to (0 * 31 + 0) * 31 + 0 = 0.
        var result = address.hashCode()

        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "LocationInfo(address=$address, latitude=$latitude, longitude=$longitude)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // For latitude 1.5 and no longitude the parcel holds the address, 1, 1.5, 0; adding a
        // field means changing both this method and createFromParcel.
        if (latitude == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          out.writeDouble(latitude)
        }
        if (longitude == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          out.writeDouble(longitude)
        }
      }
}
