/*
 * Contract for pushing a time zone string; the Completable reports success or failure.
 */
package app.timezone

import io.reactivex.Completable

interface TimeZoneUpdater {

    fun updateTimeZone(timeZone: String): Completable

}
