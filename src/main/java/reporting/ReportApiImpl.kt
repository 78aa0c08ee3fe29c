/*
 * Fetches one page of timesheet summaries for a date range. It builds the report service against
 * the domain stored in preferences and sends a fixed page size of 20 along with the device's
 * current time-zone offset.
 */
package reporting

import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import io.reactivex.Maybe
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReportApiImpl(private val prefs: AppPreferences,
                    private val gatewayRepositories: ApiCallHandler) : ReportApi {
	override fun fetchReports(dateStart: String, dateEnd: String,
	                          page: Int): Maybe<PagingResult<List<ReportResponse>>> {
		// The domain and the offset are both read on every call, so any change applies to the next
		// fetch.
		return gatewayRepositories.serviceGenerator.createService(app.api.ReportService::class.java, prefs.domainName)
				.getTimesheetSummary(dateStart, dateEnd, 20, page, getTimeZoneOffset())
	}
	
	// Current time zone offset of the device, formatted like "+03:00"
	private fun getTimeZoneOffset(): String {
		val tz = SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date())
		return tz
	}
	
	companion object
}
