package app.api

import m8.j_2

import xd.t_2
import xd.f_2

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse

/**
 * Timesheet reporting for the mobile client.
 */
interface ReportApi {

    /**
     * Dates use Django-style gte and lte bounds, both inclusive; timezone tells the server how to
     * read them.
     */
    @f_2("api/v1/report/summary_timesheet_mobile/")
    fun getTimesheetSummary(
            @t_2("datetime__gte") dateStart: String,
            @t_2("datetime__lte") dateEnd: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("timezone") timeZone: String
    ): j_2<PagingResult<List<ReportResponse>>>

}
