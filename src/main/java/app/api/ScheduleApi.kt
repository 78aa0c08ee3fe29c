package app.api

import m8.j_2

import xd.t_2
import xd.f_2

import app.localdata.TimeTable

import aldalia.com.aldalia.data.model.entities.remote.PagingResult

/**
 * Schedule loading for the current user.
 */
interface ScheduleApi {

    /**
     * The Int.MAX_VALUE default limit asks for every entry in one page, and type defaults to 0.
     */
    @f_2("api/v1/user_schedule_mobile/")
    fun loadTimeTable(
            @t_2("start_datetime__gte") startDateTime: String,
            @t_2("end_datetime__lte") endDateTime: String,
            @t_2("limit") limit: Int = Int.MAX_VALUE,
            @t_2("type") type: Int = 0
    ): j_2<PagingResult<List<TimeTable>>>
}
