/*
 * Sends a time zone to the server by building the API client for the stored domain, then PATCHing
 * the profile addressed by the stored user model's clientId.
 */
package app.timezone

import app.api.AldaliaApi
import io.reactivex.Completable
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import aldalia.com.aldalia.data.model.entities.remote.TimeZoneRequest

class RemoteTimeZoneUpdater(
        private val prefs: AppPreferences,
        private val gatewayRepositories: ApiCallHandler
) : TimeZoneUpdater {

    override fun updateTimeZone(timeZone: String): Completable {
        return gatewayRepositories.serviceGenerator.execute(AldaliaApi::class.java, prefs.domainName)
                .updateUserTimeZone(prefs.userModel.clientId, TimeZoneRequest(timeZone))
    }

}
