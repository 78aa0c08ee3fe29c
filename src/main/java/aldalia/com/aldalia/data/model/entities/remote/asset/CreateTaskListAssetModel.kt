/*
 * Carries an asset's key and name between Android components: the Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances from a
 * Parcel.
 */
package aldalia.com.aldalia.data.model.entities.remote.asset

import android.os.Parcel
import android.os.Parcelable

data class CreateTaskListAssetModel(
    val pk: Long? = null,
    val name: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    )

    /** An asset known by an Int key, as a stored report form gives its client. */
    constructor(pk: Int?, name: String?) : this(pk?.toLong(), name)

    /**
     * Two instances are equal only when both pk and name match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateTaskListAssetModel

        if (pk != other.pk) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Combines the fields as 31 * hash(pk) + hash(name), with null counting as 0, so an instance
     * whose fields are both null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = pk?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pk must be non-null when parcelling, because the !! throws otherwise.
        parcel.writeLong(this.pk!!)
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskListAssetModel> {
        override fun createFromParcel(parcel: Parcel): CreateTaskListAssetModel {
            return CreateTaskListAssetModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskListAssetModel?> {
            return arrayOfNulls(size)
        }
    }
}
