/*
 * Bundles five GPS observables, such as those from GpsState, so they can be passed around as one
 * object. Each getter returns its constructor stream unchanged.
 */
package app.device

import io.reactivex.Observable

class GpsWatchers(
    private val gpsStatusWatcher: Observable<Boolean>,
    private val gpsCoordinateWatcher: Observable<Pair<Double, Double>>,
    private val gpsSatellitesWatcher: Observable<Pair<String, String>>,
    private val gpsBlackBoxMessageWatcher: Observable<Int>,
    private val gpsStatusGpsIsEnableWatcher: Observable<Boolean>
) {

    fun getBlackBoxWatcher() = gpsBlackBoxMessageWatcher
    fun getCoordinateWatcher() = gpsCoordinateWatcher
    fun getSatellitesWatcher() = gpsSatellitesWatcher
    fun getGpsEnableWatcher() = gpsStatusGpsIsEnableWatcher
    fun getStatusWatcher() = gpsStatusWatcher

}
