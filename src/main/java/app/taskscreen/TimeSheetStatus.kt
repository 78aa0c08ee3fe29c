/*
 * Enumerates the work day states, with the icons for the control button and the log row and the
 * status each one moves to when started. getButtonName and getStringLog read only the ids they are
 * given, not the constant they are called on.
 */
package app.taskscreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import aldalia.com.aldalia.R

enum class TimeSheetStatus(
    val id: Int,
    @DrawableRes val drawableInButtonRes: Int,
    @DrawableRes val drawableRes: Int,
    val nextStatusId: Int
) {
    TASK_TIME(1, R.drawable.ic_play, R.drawable.ic_time_play, 2),
    BREAK_TIME(2, R.drawable.ic_pause_white, R.drawable.ic_task_pause, 3),
    DOWN_TIME(3, R.drawable.ic_play, R.drawable.ic_time_play, 2),
    FINISHED(4, R.drawable.ic_stop_play_rec, R.drawable.ic_time_stop, 3);

    @StringRes
    fun getButtonName(fromStatus: Int, toStatus: Int): Int {
        return when {
            fromStatus == FINISHED.id -> R.string.time_sheet_task_time
            toStatus == BREAK_TIME.id -> R.string.time_sheet_break
            toStatus == DOWN_TIME.id -> R.string.time_sheet_other
            else -> -1
        }
    }

    @StringRes
    fun getStringLog(fromStatus: Int, toStatus: Int): Int {
        // Branch order matters: any transition from BREAK_TIME, such as 2 to 3, reads as break
        // ended, while only DOWN_TIME to BREAK_TIME reads as break started.
        return if (fromStatus == FINISHED.id) {
            R.string.time_sheet_day_started
        } else if (fromStatus == DOWN_TIME.id && toStatus == TASK_TIME.id) {
            R.string.time_sheet_productive_started
        } else if (fromStatus == TASK_TIME.id && toStatus == DOWN_TIME.id) {
            R.string.time_sheet_downtime_started
        } else if (fromStatus == DOWN_TIME.id && toStatus == BREAK_TIME.id) {
            R.string.time_sheet_break_started
        } else if (fromStatus == BREAK_TIME.id) {
            R.string.time_sheet_break_ended
        } else if (toStatus == FINISHED.id) {
            R.string.time_sheet_day_finished
        } else if (toStatus == TASK_TIME.id) {
            R.string.time_sheet_productive_started
        } else {
            -1
        }
    }

    companion object {
        fun findById(id: Int): TimeSheetStatus {
            // Unknown ids map to TASK_TIME instead of failing.
            return values().firstOrNull { it.id == id } ?: TASK_TIME
        }
    }
}
