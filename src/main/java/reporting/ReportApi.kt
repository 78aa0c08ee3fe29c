/*
 * Declares a paged report fetch for a date range that emits at most one page or completes empty.
 */
package reporting

import io.reactivex.Maybe
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse

interface ReportApi {
	
	fun fetchReports(dateStart: String, dateEnd: String, page: Int): Maybe<PagingResult<List<ReportResponse>>>
}
