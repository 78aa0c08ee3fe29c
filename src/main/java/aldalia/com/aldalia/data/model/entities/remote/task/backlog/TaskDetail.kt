/*
 * Carries the full record of one task, parsed from JSON by Gson, and moves it through Android
 * Parcels together with its nested contacts, assets, report, assignee and images. writeToParcel
 * lays the fields out in declaration order and passes each nested object to that object's own
 * writeToParcel. CREATOR.createFromParcel consumes the parcel in exactly the same sequence through
 * the matching CREATORs. The two methods define one format with no field tags, so any change to
 * one must be mirrored in the other.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import aldalia.com.aldalia.data.model.entities.remote.ResultsAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation

class TaskDetail(
        @SerializedName("pk") val pk: Long,
        @SerializedName("type") val type: Int,
        @SerializedName("name") val name: String,
        @SerializedName("location") val location: ResultsLocation,
        @SerializedName("description") val description: String,
        @SerializedName("planned_start_at") val plannedStartAt: String,
        @SerializedName("planned_start_at_date") val plannedStartAtDate: String,
        @SerializedName("planned_start_at_time") val plannedStartAtTime: String,
        @SerializedName("planned_end_at") val plannedEndAt: String,
        @SerializedName("contacts") val contacts: List<TaskContacts>,
        @SerializedName("assets") val assets: List<WelbeRen>,
        @SerializedName("report") val report: TaskReport?,
        @SerializedName("epic") val epic: Long,
        @SerializedName("is_overdue") val isOverdue: Boolean,
        @SerializedName("all_day") val allDay: Boolean,
        @SerializedName("email") val email: String,
        @SerializedName("status") val status: Int,
        @SerializedName("start_at") val startAt: String,
        @SerializedName("end_at") val endAt: String,
        @SerializedName("duration") val duration: Long,
        @SerializedName("main_report_form") val mainReportForm: Int,
        @SerializedName("main_cancel_form") val mainCancelForm: Int,
        @SerializedName("assigned_user") val assignedUser: ResultsAssigneeResponse?,
        @SerializedName("task_images") val taskImages: List<Image>?
): Parcelable {

    // Zero declares that the parcel has no special contents such as file descriptors.
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(pk)
        out.writeInt(type)
        out.writeString(name)
        location.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(plannedStartAt)
        out.writeString(plannedStartAtDate)
        out.writeString(plannedStartAtTime)
        out.writeString(plannedEndAt)
        // The contact and asset lists are non-null, so they get no presence flag, just a count and
        // then that many records. For example, three contacts write 3 and then three contact
        // entries, and an empty list writes a lone 0.
        out.writeInt(contacts.size)
        contacts.forEach { contact -> contact.writeToParcel(out, flags) }
        out.writeInt(assets.size)
        assets.forEach { asset -> asset.writeToParcel(out, flags) }
        // The report, the assignee and the images are optional. Each is preceded by 0 when absent
        // or 1 when present, and the reader treats any nonzero flag as present.
        if(report == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            report.writeToParcel(out, flags)
        }
        out.writeLong(epic)
        out.writeInt(if(isOverdue) 1 else 0)
        out.writeInt(if(allDay) 1 else 0)
        out.writeString(email)
        out.writeInt(status)
        out.writeString(startAt)
        out.writeString(endAt)
        out.writeLong(duration)
        out.writeInt(mainReportForm)
        out.writeInt(mainCancelForm)
        if(assignedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            assignedUser.writeToParcel(out, flags)
        }
        // Unlike the contacts and assets, the image list carries both a presence flag and a count,
        // so null and empty come back separately. Null writes 0, and an empty list writes 1 then
        // 0.
        if(taskImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskImages.size)
            taskImages.forEach { image -> image.writeToParcel(out, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskDetail> {

            override fun createFromParcel(parcel: Parcel): TaskDetail {
                return TaskDetail(
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString(),
                        ResultsLocation.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        with(parcel.readInt()){
                            val item = ArrayList<TaskContacts>(this)
                            (0 until this).forEach { index ->
                                item.add(index, TaskContacts.CREATOR.createFromParcel(parcel))
                            }
                            item
                        },
                        with(parcel.readInt()){
                            val item = ArrayList<WelbeRen>(this)
                            (0 until this).forEach { index ->
                                item.add(index, WelbeRen.CREATOR.createFromParcel(parcel))
                            }
                            item
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TaskReport.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            ResultsAssigneeResponse.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            with(parcel.readInt()){
                                val item = ArrayList<Image>(this)
                                (0 until this).forEach { index ->
                                    item.add(index, Image.CREATOR.createFromParcel(parcel))
                                }
                                item
                            }
                        }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TaskDetail?>(size)
        }
    }
}
