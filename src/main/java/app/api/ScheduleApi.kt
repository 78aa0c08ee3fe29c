/*
 * Loads schedule entries as TimeTable items between two date-time bounds.
 */
package app.api

import io.reactivex.Maybe

import retrofit2.http.Query
import retrofit2.http.GET

import app.localdata.TimeTable

import aldalia.com.aldalia.data.model.entities.remote.PagingResult

interface ScheduleApi {

    /**
     * By default limit is Int.MAX_VALUE, which asks for all entries in one page, and type is sent
     * as 0.
     */
    @GET("api/v1/user_schedule_mobile/")
    fun loadTimeTable(
            @Query("start_datetime__gte") startDateTime: String,
            @Query("end_datetime__lte") endDateTime: String,
            @Query("limit") limit: Int = Int.MAX_VALUE,
            @Query("type") type: Int = 0
    ): Maybe<PagingResult<List<TimeTable>>>
}
