/*
 * Carries one value entered for a report form field, linked by formFieldId and ordered by sort. It
 * is parsed from JSON and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportFormValueRemote(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("form_field") val formFieldId: Long,
    @Expose @SerializedName("value") val value: String = "",
    @Expose @SerializedName("sort") val sort: Long,
    @Expose @SerializedName("created_at") val createdAt: String,
    @Expose @SerializedName("updated_at") val updatedAt: String,
    @Expose @SerializedName("is_active") val isActive: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportFormValueRemote> {
            override fun createFromParcel(parcel: Parcel): ReportFormValueRemote {
                return ReportFormValueRemote(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReportFormValueRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(formFieldId)
        parcel.writeString(value)
        parcel.writeLong(sort)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Written as 1 or 0, and the matching read treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }
}
