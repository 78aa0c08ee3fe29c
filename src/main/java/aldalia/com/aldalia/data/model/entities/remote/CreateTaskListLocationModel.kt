/*
 * Carries a location's pk, name, raw address, main location id and selection flag through a
 * Parcel. The secondary constructor reads fields in the order writeToParcel writes them, and
 * CREATOR routes unparcelling through it. equals and hashCode use every field except isSelected,
 * so toggling selection on a copy keeps it equal to the original.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable

data class CreateTaskListLocationModel(
    val pk: Int? = null,
    val name: String? = null,
    val raw_address: String? = null,
    val mainLocation: Long? = null,
    val isSelected: Boolean? = null
) : Parcelable {
    /**
     * The two readString calls take name then raw_address, matching the write order; swapping
     * either side would silently exchange the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format the parcel constructor depends on, so any added field
     * must go in the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pk)
        parcel.writeString(name)
        parcel.writeString(raw_address)
        parcel.writeValue(mainLocation)
        parcel.writeValue(isSelected)
    }

    // Selection state is not part of identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateTaskListLocationModel

        if (pk != other.pk) return false
        if (name != other.name) return false
        if (raw_address != other.raw_address) return false
        if (mainLocation != other.mainLocation) return false

        return true
    }

    /**
     * Hashes the four fields equals compares; pk 2 with all others null gives 2, 62, 1922, then
     * 59582.
     */
    override fun hashCode(): Int {
        var result = pk ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (raw_address?.hashCode() ?: 0)
        result = 31 * result + (mainLocation?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskListLocationModel> {
        override fun createFromParcel(parcel: Parcel): CreateTaskListLocationModel {
            return CreateTaskListLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskListLocationModel?> {
            return arrayOfNulls(size)
        }
    }


}
