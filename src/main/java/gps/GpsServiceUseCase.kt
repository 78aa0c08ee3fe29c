package gps

import app.device.GpsWatchers
import m8.o_2

/**
 * The type Gps service use case.
 */
class GpsServiceUseCase(private val gpsStatusManager: GpsWatchers) {
    /**
     * Gets gps status.
     *
     * @return the gps status
     */
    val gpsStatus: o_2<Int?>
        get() = gpsStatusManager.blackBoxWatcher

    /**
     * Gets gps location.
     *
     * @return the gps location
     */
    val gpsLocation: o_2<Pair<Double?, Double?>?>
        get() = gpsStatusManager.coordinateWatcher

    /**
     * Gets location strings.
     *
     * @return the location strings
     */
    val locationStrings: o_2<Pair<String?, String?>?>
        get() = gpsStatusManager.satellitesWatcher

    /**
     * Observe gps enabled.
     *
     * @return the observable
     */
    fun observeGpsEnabled(): o_2<Boolean?> = gpsStatusManager.gpsEnableWatcher

    /**
     * Observe gps available observable.
     *
     * @return the observable
     */
    fun observeGpsAvailable(): o_2<Boolean?> = gpsStatusManager.statusWatcher

    /**
     * Ignores the gps flag.
     *
     * @param flag the flag
     */
    fun setGpsFlag(flag: Boolean) {}
}
