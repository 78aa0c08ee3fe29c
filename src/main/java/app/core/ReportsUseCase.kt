/*
 * Fetches one page of reports for a date range typed in display format and widens the range to
 * whole days. It reformats the range for the server, maps the result to report rows on the IO
 * scheduler and delivers it on the main thread. Network status is passed straight through from the
 * network state merger.
 */
package app.core

import app.filter.ReportRow
import app.sync.NetworkStateMerger
import extensions.toCalendar
import extensions.setEndOfDay as toEndDay
import extensions.setStartOfDay as toStartDay
import extensions.withUtcTimeZone
import io.reactivex.Maybe
import io.reactivex.Observable
import mapper.ReportResponseMapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import reporting.ReportApi
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.PagingResult

class ReportsUseCase @Inject constructor(
    private val reportRepository: ReportApi,
    private val reportsMapper: ReportResponseMapper,
    private val networkUseCase: NetworkStateMerger
) {

    /**
     * Both formats use the device's default locale, so month abbreviations in the input must match
     * that locale. Both are shared instance state, and SimpleDateFormat keeps mutable state while
     * it parses and formats, so calls must not overlap across threads.
     */
    private val displayDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).withUtcTimeZone()

    fun getReports(dateStart: String, dateEnd: String, page: Int): Maybe<PagingResult<List<ReportRow>>> {
        // Each input is parsed, moved to the start or end of its day and then formatted as
        // yyyy-MM-dd HH:mm:ss. An input that does not parse throws ParseException here, before any
        // Maybe is returned.
        return reportRepository.fetchReports(
            serverDateFormat.format(displayDateFormat.parse(dateStart)!!.toCalendar().toStartDay().time),
            serverDateFormat.format(displayDateFormat.parse(dateEnd)!!.toCalendar().toEndDay().time),
            page
        )
            .map { report -> PagingResult(report.count, report.next, report.previous, reportsMapper.toReportSummaries(report.result)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getNetworkStatus(): Observable<Int> {
        return networkUseCase.mergedNetworkEvents
    }

}
