/*
 * Declares the paged timesheet summary request, filtered by a date range and a time zone.
 */
package app.api

import io.reactivex.Maybe

import retrofit2.http.Query
import retrofit2.http.GET

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse

interface ReportApi {

    /**
     * Both bounds are sent exactly as given, so callers own their string format; timeZone is a
     * separate query value.
     */
    @GET("api/v1/report/summary_timesheet_mobile/")
    fun getTimesheetSummary(
            @Query("datetime__gte") dateStart: String,
            @Query("datetime__lte") dateEnd: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("timezone") timeZone: String
    ): Maybe<PagingResult<List<ReportResponse>>>

}
