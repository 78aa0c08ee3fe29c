/*
 * Turns a list of TimeTable entries into alarms for the stages of a work shift, and keeps the
 * cached list in step with a remote one. buildWorkEvents picks the running, next and previously
 * ended entries through WorkScheduleHelper and yields WorkEventTime values. scheduleWorkEvents
 * first cancels the five tagged event alarms, then registers one alarm per event through
 * AlarmScheduler. loadTimeTableWindow fetches a date window, saves it over the cache and reports
 * whether the entry relevant now changed; auto-finish timing depends on isAutoFinishEnabled, which
 * reads token validity.
 */
package app.worktime

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.alarm.scheduling.AlarmScheduler
import app.alarm.scheduling.AlarmWork
import app.localdata.TimeTable
import app.repository2.RecordHistoryDataSource
import app.tasks.UserDataSource
import app.taskscreen.TimeSheetStatus
import extensions.setEndOfDay
import extensions.setStartOfDay
import extensions.withUtcTimeZone
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import aldalia.com.aldalia.data.workers.AutoFinishWorkWorker
import aldalia.com.aldalia.data.workers.StartWorkNotificationReceiver
import aldalia.com.aldalia.data.workers.StartWorkWorker
import aldalia.com.aldalia.data.workers.WorkEventsWorker
import aldalia.com.aldalia.data.workers.WorkNotificationReceiver

class WorkScheduler(
    private val context: Context,
    private val usersDataSource: UserDataSource,
    private val timeTableDataSource: RecordHistoryDataSource
) {

    private val scheduleHelper by lazy { WorkScheduleHelper() }
    /**
     * Formats the bounds of the request window at minute precision, so seconds are dropped.
     */
    private val timeTableDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).withUtcTimeZone()
    }

    // region schedule calculations
    fun findRelevantSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? {
        // Running entry if one exists, otherwise the earliest future one; null when neither
        // exists.
        val schedule = scheduleHelper.findScheduleAt(date, timeTable)
        return schedule ?: scheduleHelper.findNextSchedule(date, timeTable)
    }

    /**
     * Prefers an entry that ended less than interval ms before date, then the running one, then
     * the next one. For example, with an entry ended at 17:00 and a two-hour interval, date 18:30
     * returns that entry, while 19:30 falls through to the running or next entry.
     */
    fun findSchedule(date: Date, schedules: List<TimeTable>, interval: Long): TimeTable? {
        val previousScheduled = findPreviousSchedule(date, schedules)
        return if (previousScheduled != null && previousScheduled.endDate.time + interval > date.time) {
            previousScheduled
        } else {
            findCurrentSchedule(date, schedules)
                ?: findNextSchedule(date, schedules)
        }
    }

    fun findCurrentSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? =
        scheduleHelper.findScheduleAt(date, timeTable)

    fun findNextSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? =
        scheduleHelper.findNextSchedule(date, timeTable)

    fun findPreviousSchedule(date: Date, timeTable: List<TimeTable>): TimeTable? =
        scheduleHelper.findPreviousSchedule(date, timeTable)

    fun buildWorkEvents(
        date: Date,
        timeTable: List<TimeTable>,
        lastWorkStatus: TimeSheetStatus
    ): List<WorkEventTime> {
        // An empty list yields no events, so scheduleWorkEvents would only cancel existing alarms.
        if (timeTable.isEmpty()) {
            return emptyList()
        }
        val currentTimeTable = findCurrentSchedule(date, timeTable)
        val nextTimeTable = findNextSchedule(date, timeTable)
        val previousTimeTable = findPreviousSchedule(date, timeTable)

        val events = mutableListOf<WorkEventTime>()

        // When auto-finish is disabled and the last ended entry finished under two hours ago, only
        // its delayed AUTO_FINISH is returned; for example, ended 17:00 and now 18:00 gives one
        // event at 19:00.
        if (shouldAutoFinish(previousTimeTable, date)) {
            val autoFinishTime =
                scheduleHelper.getAutoFinishTime(
                    previousTimeTable!!,
                    false
                )
            events.add(WorkEventTime(autoFinishTime, WorkEventType.AUTO_FINISH))
            return events
        }

        // Between entries, a PRE_START ten minutes before the next start is added, e.g. next start
        // 09:00 gives 08:50.
        if (currentTimeTable == null) {
            nextTimeTable?.let { scheduleHelper.getPreStartTime(it) }
                ?.let { WorkEventTime(it, WorkEventType.PRE_START) }
                ?.let(events::add)
        }

        // START is the next start when idle, or five seconds from now if work was finished inside
        // the running entry.
        scheduleHelper.getNextNotificationTime(date, currentTimeTable, nextTimeTable, lastWorkStatus)
            ?.let { WorkEventTime(it, WorkEventType.START) }
            ?.let(events::add)

        // Finish stages come from the running entry, or the next one when idle; events stay in
        // insertion order, not time order. For example, next entry 09:00 to 17:00 gives PRE_FINISH
        // 16:50, FINISH 17:00 and AUTO_FINISH at 17:00 when enabled or 19:00 when not.
        when (val relevantSchedule = currentTimeTable ?: nextTimeTable) {
            null -> Unit
            else -> {
                // An entry whose end is not after date adds no finish stages.
                if (relevantSchedule.endDate.after(date)) {
                    val preFinish = scheduleHelper.getPreFinishTime(relevantSchedule)
                    val finish = scheduleHelper.getEndTime(relevantSchedule)
                    val autoFinish =
                        scheduleHelper.getAutoFinishTime(relevantSchedule, isAutoFinishEnabled())

                    events += WorkEventTime(preFinish, WorkEventType.PRE_FINISH)
                    events += WorkEventTime(finish, WorkEventType.FINISH)
                    events += WorkEventTime(autoFinish, WorkEventType.AUTO_FINISH)
                }
            }
        }
        return events
    }
    // endregion

    private fun shouldAutoFinish(previousWorkTime: TimeTable?, now: Date): Boolean =
        !isAutoFinishEnabled() &&
                previousWorkTime?.endDate?.time != null &&
                previousWorkTime.endDate.time + TIME_AFTER_TO_AUTO_FINISH > now.time

    /**
     * Requests entries from the start of yesterday to the end of the day three weeks ahead,
     * working on the io scheduler and delivering on the main thread; it emits true when the entry
     * relevant now differs between fetched and cached data.
     */
    fun loadTimeTableWindow(): Maybe<Boolean> {
        val from = Calendar.getInstance()
            .setStartOfDay()
            .apply { this.add(Calendar.DAY_OF_YEAR, -1) }
            .time
        val to = Calendar.getInstance()
            .setEndOfDay()
            .apply { this.add(Calendar.WEEK_OF_YEAR, 3) }
            .time
        val minDateAsString = timeTableDateFormat.format(from)
        val maxDateAsString = timeTableDateFormat.format(to)

        return timeTableDataSource.getHistoryBetween(minDateAsString, maxDateAsString)
            .flatMap { restTimeTable -> syncTimeTable(restTimeTable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun enqueueWorkEvents() {
        // Empty constraints let the worker run without conditions; each call enqueues a new,
        // non-unique request.
        val constraints = Constraints.Builder().build()
        val request = OneTimeWorkRequest.Builder(WorkEventsWorker::class.java)
            .setConstraints(constraints)
            .addTag(WorkEventsWorker.workerName)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    fun cancelScheduledWork() {
        // Cancels the five event tags; the after-start alarm is not listed, so it outlives a
        // reschedule.
        AlarmScheduler.instance.cancelAlarms(
            context,
            listOf(
                TAG_PRE_START_WORK,
                TAG_START_WORK,
                TAG_PRE_FINISH_WORK,
                TAG_FINISH_WORK,
                TAG_AUTO_FINISH_WORK
            )
        )
    }

    fun scheduleWorkEvents(workEvents: List<WorkEventTime>) {
        // Cancelling first means the given list replaces, rather than adds to, earlier event
        // alarms.
        cancelScheduledWork()
        workEvents.forEach { event ->
            Log.d("TAG", "schedule ${event.event} ${event.time}")
            when (event.event) {
                WorkEventType.PRE_START -> schedulePreStartWork(event.time)
                WorkEventType.START -> scheduleStartWork(event.time)
                WorkEventType.PRE_FINISH -> schedulePreFinishWork(event.time)
                WorkEventType.FINISH -> scheduleFinishWork(event.time)
                WorkEventType.AUTO_FINISH -> scheduleAutoFinishWork(event.time)
            }
        }
    }

    fun scheduleAfterStartIfNeeded(date: Date, timeTable: List<TimeTable>) {
        // Schedules a follow-up ten minutes from date only within the first hour of a running
        // entry. For example, start 09:00 and date 09:20 gives an alarm at 09:30; at 10:05 nothing
        // is scheduled.
        val timeTableEntry = scheduleHelper.findScheduleAt(date, timeTable)

        if (timeTableEntry != null) {
            if (timeTableEntry.startDate.time + TIME_AFTER_TO_BE_AFTER_START > date.time) {
                val hasStartedWork = timeTableEntry.endDate.time > date.time
                if (hasStartedWork) {
                    scheduleAfterStart(date.time + TIME_BEFORE_FOR_NOTIFICATIONS)
                }
            }
        }
    }

    fun isAutoFinishEnabled(): Boolean {
        // Auto-finish counts as enabled exactly when the user token is valid.
        return usersDataSource.isTokenValid()
    }

    /**
     * Reads the cached list on the io scheduler without switching back to the main thread.
     */
    fun observeTimeTable(): Maybe<List<TimeTable>> =
        timeTableDataSource.history
            .subscribeOn(Schedulers.io())

    /**
     * The cache is read before saving, so map compares against the old list; if the cached Maybe
     * completes empty, nothing is saved and no value is emitted.
     */
    private fun syncTimeTable(restTimeTable: List<TimeTable>): Maybe<Boolean> =
        timeTableDataSource.history
            .doOnSuccess { timeTableDataSource.saveHistory(restTimeTable) }
            .map { cacheTimetable -> hasTimeTableChanged(restTimeTable, cacheTimetable) }

    private fun hasTimeTableChanged(
        restTimeTable: List<TimeTable>,
        cacheTimetable: List<TimeTable>
    ): Boolean {
        // Compares only the entry relevant at this moment, by dateTimeStart and dateTimeEnd;
        // changes to other entries report false, and two lists with no relevant entry compare as
        // unchanged.
        val currentTime = Date()
        val cacheScheduledWorkTime = findRelevantSchedule(
            currentTime,
            cacheTimetable
        )
        val restScheduledWorkTime = findRelevantSchedule(currentTime, restTimeTable)
        return cacheScheduledWorkTime?.dateTimeStart != restScheduledWorkTime?.dateTimeStart ||
                cacheScheduledWorkTime?.dateTimeEnd != restScheduledWorkTime?.dateTimeEnd
    }

    /**
     * Pre-start, pre-finish and finish alarms register only the notification receiver, while the
     * start alarm also names StartWorkWorker.
     */
    private fun schedulePreStartWork(triggerTime: Long) {
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withReceiver(WorkNotificationReceiver::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_PRE_START_WORK)
        )
    }

    private fun scheduleStartWork(triggerTime: Long) {
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withWorkClass(StartWorkWorker::class.java)
                .withReceiver(WorkNotificationReceiver::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_START_WORK)
        )
    }

    private fun schedulePreFinishWork(triggerTime: Long) {
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withReceiver(WorkNotificationReceiver::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_PRE_FINISH_WORK)
        )
    }

    private fun scheduleFinishWork(triggerTime: Long) {
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withReceiver(WorkNotificationReceiver::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_FINISH_WORK)
        )
    }

    /**
     * Auto-finish registers only a worker class, with no receiver.
     */
    private fun scheduleAutoFinishWork(triggerTime: Long) {
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withWorkClass(AutoFinishWorkWorker::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_AUTO_FINISH_WORK)
        )
    }

    /**
     * Uses its own tag and receiver, so cancelScheduledWork leaves it in place.
     */
    private fun scheduleAfterStart(triggerTime: Long) {
        Log.d("TAG", "schedule AFTER_START $triggerTime")
        AlarmScheduler.instance.scheduleAlarm(
            context,
            AlarmWork.AlarmWorkBuilder()
                .withWorkClass(StartWorkWorker::class.java)
                .withReceiver(StartWorkNotificationReceiver::class.java)
                .withTriggerAtMillis(triggerTime)
                .build(TAG_AFTER_START_WORK)
        )
    }

    companion object {

        /**
         * One hour, 3,600,000 ms, the window after a start in which scheduleAfterStartIfNeeded
         * acts.
         */
        private const val TIME_AFTER_TO_BE_AFTER_START: Long = (60 * 60 * 1000).toLong()

        /**
         * Ten minutes, 600,000 ms, also the delay of the after-start alarm.
         */
        private const val TIME_BEFORE_FOR_NOTIFICATIONS = 10 * 60 * 1000
        /**
         * Two hours, 7,200,000 ms, matching the delay WorkScheduleHelper adds when auto-finish is
         * disabled.
         */
        private const val TIME_AFTER_TO_AUTO_FINISH: Long = (2 * 60 * 60 * 1000).toLong()

        /**
         * Tags identify alarms for both scheduling and cancelling, so each stage has exactly one
         * name.
         */
        private const val TAG_PRE_START_WORK = "TAG_PRE_START_WORK"
        private const val TAG_START_WORK = "TAG_START_WORK"
        private const val TAG_PRE_FINISH_WORK = "TAG_PRE_FINISH_WORK"
        private const val TAG_FINISH_WORK = "TAG_FINISH_WORK"
        private const val TAG_AUTO_FINISH_WORK = "TAG_AUTO_FINISH_WORK"
        private const val TAG_AFTER_START_WORK = "TAG_AFTER_START_WORK"
    }
}
