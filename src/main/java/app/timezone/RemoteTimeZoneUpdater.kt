package app.timezone

import app.api.AldaliaApi
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import aldalia.com.aldalia.data.model.entities.remote.TimeZoneRequest

class RemoteTimeZoneUpdater(
        private val prefs: AppPreferences,
        private val gatewayRepositories: ApiCallHandler
) : TimeZoneUpdater {

    /**
     * The service is built for the stored domain on every call, so a domain change between calls
     * takes effect on the next update.
     */
    override fun updateTimeZone(timeZone: String): m8.b_2 {
        return gatewayRepositories.serviceGenerator.execute(AldaliaApi::class.java, prefs.domainName)
                .updateUserTimeZone(prefs.userModel.clientId, TimeZoneRequest(timeZone))
    }

}
