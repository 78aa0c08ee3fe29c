/*
 * Parcelable pairing a TaskStatusDisplay with a display name and a mutable selection flag. Fields
 * are written and read in the same order: the status, then the name, then the flag. The flag
 * travels as an int, 1 or 0.
 */
package app.taskstate

import android.os.Parcel
import android.os.Parcelable
import app.taskfilter.TaskStatusDisplay

class TaskStatus(
    val status: TaskStatusDisplay,
    val statusName: String,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        status.writeToParcel(dest, flags)
        dest.writeString(statusName)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<TaskStatus> {
        override fun createFromParcel(source: Parcel) =
            TaskStatus(
                TaskStatusDisplay.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt() != 0
                )

        override fun newArray(size: Int) =
                arrayOfNulls<TaskStatus>(size)
    }
}
