/*
 * Three due-date filter choices that cross Parcel boundaries by name: writeToParcel stores the
 * constant's name and TaskFilterCreator rebuilds the constant from it with valueOf.
 */
package app.tasks5

import android.os.Parcel
import android.os.Parcelable

enum class DueState : Parcelable {
    All, OVERDUE, NOT_OVERDUE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class TaskFilterCreator : Parcelable.Creator<DueState> {
        override fun createFromParcel(parcel: Parcel): DueState {
            // A missing string throws on the non-null assertion, and a name outside the three
            // constants makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DueState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DueState> = TaskFilterCreator()
    }
}
