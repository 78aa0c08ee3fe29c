/*
 * Carries a form's pk, name and selection flag so it can be passed through a Parcel. The secondary
 * constructor reads fields in the order writeToParcel writes them, and CREATOR routes unparcelling
 * through it. equals and hashCode compare only pk and name, so the same form with a different
 * selection counts as equal.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable

data class CreateTaskListFormModel(
    val pk: Int? = null,
    val name: String? = null,
    val isSelected: Boolean? = null
) : Parcelable {
    /**
     * Reads mirror writeToParcel field for field; a value of an unexpected type becomes null
     * through as? rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pk)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
    }

    // Selection state is not part of identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateTaskListFormModel

        if (pk != other.pk) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Must stay in step with equals; pk 5 and a null name give 5, then 155.
     */
    override fun hashCode(): Int {
        var result = pk ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskListFormModel> {
        override fun createFromParcel(parcel: Parcel): CreateTaskListFormModel {
            return CreateTaskListFormModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskListFormModel?> {
            return arrayOfNulls(size)
        }
    }


}
