/*
 * Pairs each task status with the string, icon and background colour used to display it, and lets
 * these constants be put into a Parcel. A constant is written as its name alone and read back with
 * valueOf, so any name that was written must still be a constant when it is read, or valueOf
 * throws. The nested creator is exposed as CREATOR, which is how the Android framework rebuilds
 * values of this type from a Parcel.
 */
package app.taskfilter

import android.os.Parcel
import android.os.Parcelable
import app.form.model.TaskStatus
import aldalia.com.aldalia.R

/**
 * statusName, icon and backgroundColor hold Android resource ids, not text or colour values.
 */
enum class TaskStatusDisplay(
    val taskStatus: TaskStatus,
    val statusName: Int,
    val icon: Int,
    val backgroundColor: Int
) : Parcelable {
    TODO(
        TaskStatus.TODO,
        R.string.item_to_do,
        R.drawable.ic_task_to_do,
        R.color.color10Black
    ),
    IN_PROGRESS(
        TaskStatus.IN_PROGRESS,
        R.string.item_in_progress,
        R.drawable.ic_task_in_work,
        R.color.colorAccent_transparent_40
    ),
    ON_PAUSE(
        TaskStatus.ON_PAUSE,
        R.string.item_paused,
        R.drawable.ic_task_pause,
        R.color.colorAccent_transparent_40
    ),
    COMPLETED(
        TaskStatus.COMPLETED,
        R.string.text_completed,
        R.drawable.ic_task_done,
        R.color.green30light
    ),
    COMPLETED_WAIT_FILES(
        TaskStatus.COMPLETED_WAIT_FILES,
        R.string.item_completed_wait_files,
        R.drawable.ic_task_done_upload,
        R.color.colorAccent_transparent_40
    ),
    CANCELLED(
        TaskStatus.CANCELLED,
        R.string.item_canceled,
        R.drawable.ic_task_cancelled,
        R.color.color_30red
    ),
    CANCELLED_WAIT_FILES(
        TaskStatus.CANCELLED_WAIT_FILES,
        R.string.item_canceled_wait_files,
        R.drawable.ic_cancelled_wait_files,
        R.color.color_30red
    );

    companion object {
        /**
         * Android looks for a static CREATOR field on a Parcelable class, and JvmField exposes
         * this property as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskStatusDisplay> = TaskStatusCreator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class TaskStatusCreator : Parcelable.Creator<TaskStatusDisplay> {
        /**
         * Reverses writeToParcel by reading the single name string.
         */
        override fun createFromParcel(parcel: Parcel): TaskStatusDisplay =
            TaskStatusDisplay.valueOf(parcel.readString())

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<TaskStatusDisplay?> =
            arrayOfNulls(size)
    }
}
