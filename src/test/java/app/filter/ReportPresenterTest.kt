package app.filter

import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.core.ReportsUseCase
import app.details.EventDispatcher2
import app.form.model.TaskStatus
import app.navigation.screens.NetworkMonitor
import app.sync.NetworkStateMerger
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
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
class ReportPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()
    private val pages = mutableListOf<Int>()
    private val view = RecordingView()
    private var failure: Throwable? = null

    private val api = object : ReportApi {
        override fun fetchReports(dateStart: String, dateEnd: String, page: Int): Maybe<PagingResult<List<ReportResponse>>> {
            pages += page
            failure?.let { return Maybe.error(it) }
            val row = ReportResponse("2024-03-05", "08:00", "17:00", "6:00", "1:00", "0:30", "7:30", "9:00", "1", null)
            return Maybe.just(PagingResult(21, page + 2, null, listOf(row)))
        }
    }

    private fun presenter() = ReportPresenter(
        CommandHolder.create().host,
        ErrorHandler(ResourceProvider(app), EventDispatcher2()),
        ReportsUseCase(api, ReportResponseMapper(), NetworkStateMerger(NetworkMonitor(app)))
    ).apply { attachView(view) }

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aNewRangeShowsItsFirstPageAndScrollingAppendsThePageTheServerNamed() {
        val presenter = presenter()

        presenter.setDateRange("5 Mar 2024", "6 Mar 2024")
        presenter.loadNextPage()

        assertEquals(listOf(1, 3), pages)
        assertEquals(listOf("clear", "title 5 Mar 2024 6 Mar 2024", "loading", "show 1", "loaded", "loading", "append 1", "loaded"), view.calls)
        assertEquals(21, presenter.getTotalCount())
    }

    @Test
    fun aFailedRequestShowsTheNetworkMessage() {
        failure = IOException()

        presenter().setDateRange("5 Mar 2024", "5 Mar 2024")

        assertEquals(app.getString(R.string.network_error), view.errors.single())
    }

    private class RecordingView : ReportView {
        val calls = mutableListOf<String>()
        val errors = mutableListOf<String>()
        override fun showOffline() {}
        override fun showOnline() {}
        override fun appendReports(result: List<ReportRow>) { calls += "append ${result.size}" }
        override fun clearReports() { calls += "clear" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun showReports(result: List<ReportRow>) { calls += "show ${result.size}" }
        override fun setTitle(str: String) { calls += "title $str" }
        override fun showDateRange(startDate: String, endDate: String) {}
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) { errors += message }
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }
}
