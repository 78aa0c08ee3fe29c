/*
 * Holds one report form parsed from JSON and passes it between Android components as a Parcelable.
 * Gson fills each property from the key in its @SerializedName. writeToParcel flattens the
 * properties in declaration order, and CREATOR.createFromParcel rebuilds the object by reading
 * them back in that same order.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportFormRemote(
    @Expose @SerializedName("created_at") val createdAt: String,
    @Expose @SerializedName("creator") val creator: String,
    @Expose @SerializedName("editor") val editor: String,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("is_active") val isActive: Boolean,
    @Expose @SerializedName("is_new") val isNew: Boolean,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("type") val type: Int,
    @Expose @SerializedName("updated_at") val updatedAt: String,
    @Expose @SerializedName("uuid") val uuid: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportFormRemote> {
            // Reads mirror writeToParcel: three strings, id, the two flags, name, type, then two
            // strings. Swapping two reads of the same type would silently mix up fields, and each
            // !! throws NullPointerException if a null string was written in that slot.
            override fun createFromParcel(parcel: Parcel): ReportFormRemote {
                return ReportFormRemote(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReportFormRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(creator)
        parcel.writeString(editor)
        parcel.writeInt(id)
        // Booleans travel as 1 or 0, and the read side turns any nonzero int back into true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(updatedAt)
        parcel.writeString(uuid)
    }
}
