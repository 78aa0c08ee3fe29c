/*
 * Carries a company's pk, name, main location id and a selection flag in a form Android can pass
 * through a Parcel. The secondary constructor reads fields back in the order writeToParcel writes
 * them, and CREATOR routes unparcelling through it. equals and hashCode leave out isSelected, so a
 * copy with a different selection still matches the original.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable

data class CreateTaskListCompanyModel(
    val pk: Int? = null,
    val name: String? = null,
    val isSelected: Boolean? = null,
    val mainLocation: Long? = null
) : Parcelable {
    /**
     * Reads must follow the write order exactly; readValue returns null where null was written,
     * and as? turns a value of the wrong type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pk)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
        parcel.writeValue(mainLocation)
    }

    // Selection state is not part of identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateTaskListCompanyModel

        if (pk != other.pk) return false
        if (name != other.name) return false
        if (mainLocation != other.mainLocation) return false

        return true
    }

    /**
     * Hashes the same three fields equals compares; for example pk 3 with name and mainLocation
     * null gives 3, then 93, then 2883.
     */
    override fun hashCode(): Int {
        var result = pk ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (mainLocation?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskListCompanyModel> {
        override fun createFromParcel(parcel: Parcel): CreateTaskListCompanyModel {
            return CreateTaskListCompanyModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskListCompanyModel?> {
            return arrayOfNulls(size)
        }
    }


}
