/*
 * Fetches time-table entries over the network: each call builds a ScheduleApi for the domain
 * stored in prefs, loads the given range and unwraps the list from the paged result.
 */
package events.remote

import app.api.ScheduleApi
import app.di.repository.ApiCallHandler
import app.localdata.TimeTable
import app.prefs.AppPreferences
import io.reactivex.Maybe
import aldalia.com.aldalia.data.model.entities.remote.PagingResult

class GatewayEventDataSource(
    private val prefs: AppPreferences,
    private val gatewayRepositories: ApiCallHandler) : EventDataSource {

    override fun getEventsBetween(startDateTime: String, endDateTime: String): Maybe<List<TimeTable>> {
        with(gatewayRepositories) {
            return serviceGenerator.createService(
                    ScheduleApi::class.java,
                    prefs.domainName)
                    .loadTimeTable(startDateTime, endDateTime)
                    .map { extractResult(it) }
        }
    }

    /**
     * The cast checks only that result is a List; element types are not checked, so a wrong
     * element type fails only when an entry is read.
     */
    private fun extractResult(it: PagingResult<*>): List<TimeTable> = (it.result as List<TimeTable>)
}
