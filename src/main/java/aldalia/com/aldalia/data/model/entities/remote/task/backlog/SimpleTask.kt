/*
 * Carries one task summary parsed from JSON by Gson and lets it pass between Android components as
 * a Parcel. writeToParcel emits the fields in declaration order and hands location, assignee and
 * each contact to their own writers. CREATOR.createFromParcel reads them back in that same order,
 * so both sides must change together. Each nullable nested value is preceded by an int flag, and
 * the contact list also by its size.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.form.model.TaskStatus

import aldalia.com.aldalia.data.model.entities.remote.ResultsAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.task.Contact

class SimpleTask(
        @SerializedName("pk") val pk: Long,
        @SerializedName("name") val name: String,
        @SerializedName("location") val location: ResultsLocation,
        @SerializedName("planned_start_at") var plannedStartAt: String?,
        @SerializedName("planned_start_at_date") val plannedStartAtDate: String,
        @SerializedName("planned_start_at_time") val plannedStartAtTime: String,
        @SerializedName("planned_end_at") var plannedEndAt: String?,
        @SerializedName("status") val status: Int,
        @SerializedName("taskStatus") var taskStatus: TaskStatus,
        @SerializedName("assigned_user") val assignedUser: ResultsAssigneeResponse?,
        @SerializedName("epic") val epic: Long,
        @SerializedName("is_overdue") val isOverdue: Boolean,
        @SerializedName("all_day") val allDay: Boolean,
        @SerializedName("email") val email: String,
        @SerializedName("contacts") val contacts: ArrayList<Contact>?
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Parcels carry no field names, so every write here must match a read in CREATOR at the same
     * position. Inserting or reordering a field on only one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(pk)
        out.writeString(name)
        location.writeToParcel(out, flags)
        out.writeString(plannedStartAt)
        out.writeString(plannedStartAtDate)
        out.writeString(plannedStartAtTime)
        out.writeString(plannedEndAt)
        out.writeInt(status)
        // The enum is stored by constant name, so renaming a TaskStatus constant makes valueOf
        // throw IllegalArgumentException on parcels written before the rename.
        out.writeString(taskStatus.name)
        // Flag 0 means no assignee and nothing else is written; flag 1 is followed by the
        // assignee's own fields.
        if(assignedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            assignedUser.writeToParcel(out, flags)
        }
        out.writeLong(epic)
        // Booleans go out as 1 or 0 and are read back with nonzero checks.
        out.writeInt(if(isOverdue) 1 else 0)
        out.writeInt(if(allDay) 1 else 0)
        out.writeString(email)
        // Null and empty stay distinct: null writes only 0, an empty list writes 1 then size 0,
        // and two contacts write 1, 2 and then two contact records.
        if(contacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contacts.size)
            contacts.forEach { contact -> contact.writeToParcel(out, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleTask> {

            // Kotlin evaluates constructor arguments left to right, so the order of the reads
            // below is the order in which they consume the parcel and must mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel) = SimpleTask(
                parcel.readLong(),
                parcel.readString(),
                ResultsLocation.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                TaskStatus.valueOf(parcel.readString()),
                if(parcel.readInt() == 0){
                    null
                } else {
                    ResultsAssigneeResponse.CREATOR.createFromParcel(parcel)
                },
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                }else {
                    val size = parcel.readInt()
                    val item = ArrayList<Contact>(size)
                    for (index in 0 until size) {
                        item.add(Contact.CREATOR.createFromParcel(parcel))
                    }
                    item
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<SimpleTask?>(size)
        }
    }
}
