/*
 * Does pure time arithmetic over a list of TimeTable entries. It finds the entry running at a
 * moment, the next one to start and the last one that ended, then derives alarm times from an
 * entry's bounds. Every comparison is strict, so a moment exactly on a start or end belongs to no
 * running entry, and the class holds no state.
 */
package app.worktime

import app.localdata.TimeTable
import app.taskscreen.TimeSheetStatus
import java.util.Date

class WorkScheduleHelper {

    fun findScheduleAt(date: Date, timeTable: List<TimeTable>): TimeTable? {
        for (schedule in timeTable) {
            // Returns the first match in list order, so with overlapping entries the earlier one
            // in the list wins.
            if (date.after(schedule.startDate) && date.before(Date(schedule.endDate.time))) return schedule
        }
        return null
    }

    fun findNextSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? {
        var next: TimeTable? = null
        for (schedule in timeTable) {
            if (schedule.startDate.after(date)) {
                // Strict before keeps the first of several entries sharing the earliest start.
                if (next == null || schedule.startDate.before(next.startDate)) {
                    next = schedule
                }
            }
        }
        return next
    }

    fun findPreviousSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? {
        var previous: TimeTable? = null
        for (schedule in timeTable) {
            if (schedule.endDate.before(date)) {
                // Among entries already ended, picks the one with the latest start, not the latest
                // end; ties keep the first seen.
                if (previous == null || schedule.startDate.after(previous.startDate)) {
                    previous = schedule
                }
            }
        }
        return previous
    }

    fun getPreStartTime(timeTable: TimeTable): Long {
        return timeTable.startDate.time - TIME_BEFORE_FOR_NOTIFICATIONS
    }

    fun getNextNotificationTime(
        date: Date,
        currentSchedule: TimeTable?,
        nextSchedule: TimeTable?,
        lastWorkStatus: TimeSheetStatus
    ) =
        when {
            isFinishedWithinSchedule(date, currentSchedule, lastWorkStatus) -> {
                // Uses the wall clock rather than date, giving a START time five seconds out when
                // work was finished mid-schedule.
                System.currentTimeMillis() + 5 * 1000
            }
            // A running entry whose work is not finished falls to else and gets no START time.
            currentSchedule == null -> nextSchedule?.startDate?.time
            else -> null
        }

    private fun isFinishedWithinSchedule(
        now: Date,
        currentTimeTable: TimeTable?,
        lastWorkStatus: TimeSheetStatus
    ) =
        currentTimeTable != null &&
                lastWorkStatus == TimeSheetStatus.FINISHED &&
                currentTimeTable.startDate.time < now.time &&
                currentTimeTable.endDate.time > now.time

    // Finishes at the schedule end, or two hours later when hasAutoFinish is false.
    fun getAutoFinishTime(timeTable: TimeTable, hasAutoFinish: Boolean): Long =
        if (hasAutoFinish) {
            timeTable.endDate.time
        } else {
            // For example, an end at 18:00 gives 20:00.
            timeTable.endDate.time + TIME_AFTER_TO_AUTO_FINISH
        }

    fun getPreFinishTime(timeTable: TimeTable): Long {
        return timeTable.endDate.time - TIME_BEFORE_FOR_NOTIFICATIONS
    }

    fun getEndTime(timeTable: TimeTable): Long {
        return timeTable.endDate.time
    }

    companion object {
        /**
         * Ten minutes (600,000 ms) before a start or end; two hours (7,200,000 ms) fit in Int
         * without overflow.
         */
        private const val TIME_BEFORE_FOR_NOTIFICATIONS = 10 * 60 * 1000
        private const val TIME_AFTER_TO_AUTO_FINISH = 2 * 60 * 60 * 1000
    }
}
