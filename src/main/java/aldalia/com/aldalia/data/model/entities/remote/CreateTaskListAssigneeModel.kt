/*
 * A parcelable assignee row for task creation. hashCode follows the custom equality, and the
 * Parcel constructor reads fields in the order writeToParcel writes them: user first and
 * isSelected last.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable

data class CreateTaskListAssigneeModel(
        val user: String? = null,
        val firstName: String? = null,
        val secondName: String? = null,
        val avatar: String? = null,
        val isSelected: Boolean? = null

) : Parcelable {

    // User ids are compared without dashes; isSelected is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateTaskListAssigneeModel

        if (firstName != other.firstName) return false
        if (secondName != other.secondName) return false
        if (user?.replace("-","") != other.user?.replace("-","")) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        // Kotlin's nullable hashCode extension gives 0 for a null secondName or avatar, matching
        // how the other fields treat null.
        result = 31 * result + secondName.hashCode()
        result = 31 * result + avatar.hashCode()
        // Dashes are stripped here as in equals, so ids such as "a-b" and "ab", which compare
        // equal, also give the same hash.
        result = 31 * result + (user?.replace("-","")?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads four strings, then the flag; if this order and the order in writeToParcel differ,
     * every later field is shifted.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(firstName)
        parcel.writeString(secondName)
        parcel.writeString(avatar)
        // writeValue keeps a null isSelected as null through the round trip.
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskListAssigneeModel> {
        override fun createFromParcel(parcel: Parcel): CreateTaskListAssigneeModel {
            return CreateTaskListAssigneeModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskListAssigneeModel?> {
            return arrayOfNulls(size)
        }
    }

}
