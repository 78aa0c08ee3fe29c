package app.settings

import app.localdata.TimeTable
import app.repository2.RecordHistoryDataSource
import app.repository2.RecordingDataSource
import app.tasks.UserDataSource
import app.worktime.WorkScheduler
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** [at] as the server writes schedule times: UTC, to the second (LocalDateTime.toString drops zero seconds). */
internal fun utc(at: Instant): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(LocalDateTime.ofInstant(at, ZoneOffset.UTC))

/** The lock windows after the end of work: 5, 5, 5 and 80 minutes, opening 10, 20, 30 and 40 minutes after it. */
@RunWith(RobolectricTestRunner::class)
class FinishWorkManagerTest {

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /** Whether the lock engages at once when the day ended [minutesAgo] minutes ago. */
    private fun locksNow(minutesAgo: Long): Boolean {
        val scheduler = WorkScheduler(RuntimeEnvironment.getApplication(), proxy<UserDataSource> { null }, proxy<RecordHistoryDataSource> { null })
        val manager = FinishWorkManager(scheduler, proxy<RecordingDataSource> { Flowable.never<Any>() })
        var locked = false
        manager.addListener(object : BlockListener {
            override fun onBlockEnd() { locked = true }
            override fun onBlockStart() {}
        })
        val end = Instant.now().minusSeconds(minutesAgo * 60)
        manager.applySchedules(listOf(TimeTable(serverId = 1, dateTimeStart = utc(end.minusSeconds(8 * 3600)), dateTimeEnd = utc(end))))
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        manager.clear()
        return locked
    }

    @Test
    fun eachWindowLocksWhileOpenAndNotBetweenWindowsOrAfterTheLast() {
        assertEquals(
            listOf(false, true, false, true, false, true, true, false),
            listOf(5L, 12, 17, 22, 27, 32, 100, 125).map { locksNow(it) }
        )
    }
}
