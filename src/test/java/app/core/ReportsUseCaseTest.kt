package app.core

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse
import aldalia.com.aldalia.data.model.entities.remote.UserSchedule
import app.navigation.screens.NetworkMonitor
import app.sync.NetworkStateMerger
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.TimeZone
import mapper.ReportResponseMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporting.ReportApi

@RunWith(RobolectricTestRunner::class)
class ReportsUseCaseTest {

    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()
    private val asked = mutableListOf<String>()

    private val api = object : ReportApi {
        override fun fetchReports(dateStart: String, dateEnd: String, page: Int): Maybe<PagingResult<List<ReportResponse>>> {
            asked += listOf(dateStart, dateEnd, page.toString())
            val row = ReportResponse(
                "2024-03-05", "08:00", "17:00", "6:00", "1:00", "0:30", "7:30", "9:00", "0.8333",
                listOf(UserSchedule(1, "2024-03-05T09:30:00", "2024-03-05T17:00:00", "7:30"))
            )
            return Maybe.just(PagingResult(21, 3, 1, listOf(row)))
        }
    }

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aPageCoversWholeDaysAndComesBackAsDisplayRows() {
        val useCase = ReportsUseCase(api, ReportResponseMapper(), NetworkStateMerger(NetworkMonitor(RuntimeEnvironment.getApplication())))

        val page = useCase.getReports("5 Mar 2024", "6 Mar 2024", 2).blockingGet()

        assertEquals(listOf("2024-03-05 00:00:00", "2024-03-06 23:59:59", "2"), asked)
        assertEquals(3, page.next)
        val row = page.result.single()
        assertEquals("5 Mar 2024", row.date)
        assertEquals("0.83", row.util)
        assertEquals(listOf("5 Mar 09:30"), row.startPlannedTime)
        assertEquals(listOf("5 Mar 17:00"), row.endPlannedTime)
    }
}
