package app.worktime

import android.app.AlarmManager
import app.localdata.TimeTable
import app.repository2.RecordHistoryDataSource
import app.taskscreen.TimeSheetStatus
import app.tasks.UserDataSource
import app.worktime.WorkEventType.AUTO_FINISH
import app.worktime.WorkEventType.FINISH
import app.worktime.WorkEventType.PRE_FINISH
import app.worktime.WorkEventType.PRE_START
import app.worktime.WorkEventType.START
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Instant
import java.util.Date

/** The day's alarms WorkScheduler works out from a timetable (times in UTC). */
@RunWith(RobolectricTestRunner::class)
class WorkEventsTest {

    private fun scheduler(autoFinish: Boolean) = WorkScheduler(RuntimeEnvironment.getApplication(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, method, _ -> if (method.name == "isTokenValid") autoFinish else null } as UserDataSource,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecordHistoryDataSource::class.java)) { _, _, _ -> null } as RecordHistoryDataSource)

    private val days = listOf(TimeTable(serverId = 1, dateTimeStart = "2026-12-15T06:00:00", dateTimeEnd = "2026-12-15T15:00:00"),
        TimeTable(serverId = 2, dateTimeStart = "2026-12-16T06:00:00", dateTimeEnd = "2026-12-16T15:00:00"))

    private fun at(time: String) = Date.from(Instant.parse("2026-12-${time}Z"))
    private fun events(now: String, status: TimeSheetStatus, autoFinish: Boolean = true) =
        scheduler(autoFinish).buildWorkEvents(at(now), days, status).map { it.event to it.time }

    @Test
    fun `before a working day its reminders and finish come from that day, during it only the finish, and a day finished early is restarted at once`() {
        assertEquals(listOf(PRE_START to at("15T05:50:00").time, START to at("15T06:00:00").time, PRE_FINISH to at("15T14:50:00").time,
            FINISH to at("15T15:00:00").time, AUTO_FINISH to at("15T15:00:00").time), events("15T05:00:00", TimeSheetStatus.FINISHED))

        assertEquals(listOf(PRE_FINISH, FINISH, AUTO_FINISH), events("15T09:00:00", TimeSheetStatus.TASK_TIME).map { it.first })

        val early = events("15T09:00:00", TimeSheetStatus.FINISHED)
        assertEquals(listOf(START, PRE_FINISH, FINISH, AUTO_FINISH), early.map { it.first })
        assertEquals(System.currentTimeMillis() + 5_000.0, early[0].second.toDouble(), 2_000.0)
    }

    @Test
    fun `without the app's own finish, the two hours after a day end with its finish alone, and later the next day's events follow`() {
        assertEquals(listOf(AUTO_FINISH to at("15T17:00:00").time), events("15T16:00:00", TimeSheetStatus.TASK_TIME, autoFinish = false))

        assertEquals(listOf(PRE_START to at("16T05:50:00").time, START to at("16T06:00:00").time, PRE_FINISH to at("16T14:50:00").time,
            FINISH to at("16T15:00:00").time, AUTO_FINISH to at("16T17:00:00").time), events("15T18:00:00", TimeSheetStatus.FINISHED, autoFinish = false))
    }

    @Test
    fun `scheduling a new list of events clears the alarms of the last one, so a reminder no longer due does not fire`() {
        val scheduler = scheduler(autoFinish = true)
        scheduler.scheduleWorkEvents(scheduler.buildWorkEvents(at("15T05:00:00"), days, TimeSheetStatus.FINISHED)) // before the day: pre-start, start, ...
        scheduler.scheduleWorkEvents(scheduler.buildWorkEvents(at("15T09:00:00"), days, TimeSheetStatus.TASK_TIME)) // the day started: the finish alone
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf("TAG_PRE_FINISH_WORK", "TAG_FINISH_WORK", "TAG_AUTO_FINISH_WORK"), alarms.map { shadowOf(it.operation).savedIntent.action })
    }
}
