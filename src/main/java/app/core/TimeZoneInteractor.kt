/*
 * Forwards a time zone string to the updater and returns its Completable, with no scheduling
 * added.
 */
package app.core

import io.reactivex.Completable
import app.timezone.TimeZoneUpdater
import javax.inject.Inject

class TimeZoneInteractor @Inject constructor(private val timeZoneRepository: TimeZoneUpdater) {

    fun saveTimeZone(timeZone: String): Completable {
        return timeZoneRepository.updateTimeZone(timeZone)
    }
}
