/*
 * Parcelable pairing a DueState with a display name and a mutable selection flag. writeToParcel
 * and createFromParcel must keep the same field order: the DueState, then the name, then the flag.
 */
package app.taskstate

import android.os.Parcel
import android.os.Parcelable
import app.tasks5.DueState

class TaskState(
    val state: DueState,
    val stateName: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        state.writeToParcel(dest, flags)
        dest.writeString(stateName)
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<TaskState> {
        override fun createFromParcel(source: Parcel) =
                TaskState(
                        DueState.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readInt() != 0
                    )

        override fun newArray(size: Int) =
            arrayOfNulls<TaskState>(size)
    }
}
