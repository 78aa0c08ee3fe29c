package gps

import app.device.GpsWatchers
import io.reactivex.Observable

/**
 * The type Gps service use case.
 */
class GpsServiceUseCase(private val gpsStatusManager: GpsWatchers) {
    /**
     * Gets gps status.
     *
     * @return the gps status
     */
    val gpsStatus: Observable<Int?>
        get() = gpsStatusManager.blackBoxWatcher

    /**
     * Gets gps location.
     *
     * @return the gps location
     */
    val gpsLocation: Observable<Pair<Double?, Double?>?>
        get() = gpsStatusManager.coordinateWatcher

    /**
     * Gets location strings.
     *
     * @return the location strings
     */
    val locationStrings: Observable<Pair<String?, String?>?>
        get() = gpsStatusManager.satellitesWatcher

    /**
     * Observe gps enabled.
     *
     * @return the observable
     */
    fun observeGpsEnabled(): Observable<Boolean?> = gpsStatusManager.gpsEnableWatcher

    /**
     * Observe gps available observable.
     *
     * @return the observable
     */
    fun observeGpsAvailable(): Observable<Boolean?> = gpsStatusManager.statusWatcher

    /**
     * Ignores the gps flag.
     *
     * @param flag the flag
     */
    fun setGpsFlag(flag: Boolean) {}
}
