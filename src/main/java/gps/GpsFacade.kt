package gps

import connectivity.ConnectionState
import app.logs.LogExporter
import m8.b_2
import m8.f_2
import m8.o_2
import app.task.status.TaskStatusInteractor

/**
 * The type Gps facade.
 */
class GpsFacade(private val gpsServiceUseCase: GpsServiceUseCase,
    private val subscribeNetworkStateCase: TaskStatusInteractor,
    private val logUseCase: LogExporter) {
    /**
     * Gets gps status.
     *
     * @return the gps status
     */
    val gpsStatus: o_2<Int?>
        get() = gpsServiceUseCase.gpsStatus

    /**
     * Gets gps location.
     *
     * @return the gps location
     */
    val gpsLocation: o_2<Pair<Double?, Double?>?>
        get() = gpsServiceUseCase.gpsLocation

    /**
     * Gets location strings.
     *
     * @return the location strings
     */
    val locationStrings: o_2<Pair<String?, String?>?>
        get() = gpsServiceUseCase.locationStrings

    /**
     * Observe gps enabled.
     *
     * @return the observable
     */
    fun observeGpsEnabled(): o_2<Boolean?> = gpsServiceUseCase.observeGpsEnabled()

    /**
     * Observe gps available observable.
     *
     * @return the observable
     */
    fun observeGpsAvailable(): o_2<Boolean?> = gpsServiceUseCase.observeGpsAvailable()

    /**
     * Is network connected boolean.
     *
     * @return the boolean
     */
    val isNetworkConnected: Boolean
        get() = subscribeNetworkStateCase.isConnected

    /**
     * Create log completable.
     *
     * @param text the text
     * @return the completable
     */
    fun createLog(text: String): b_2 = logUseCase.createLog(text)

    /**
     * Sets gps flag.
     *
     * @param flag the flag
     */
    fun setGpsFlag(flag: Boolean) {
        // The use case ignores this flag, so calling it has no effect on any GPS stream.
        gpsServiceUseCase.setGpsFlag(flag)
    }

    /**
     * Observe network state.
     *
     * @return the network state stream
     */
    fun observeNetworkState(): f_2<ConnectionState?> = subscribeNetworkStateCase.observeNetworkState()

}
