package gps

import connectivity.ConnectionState
import app.logs.LogExporter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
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
    val gpsStatus: Observable<Int?>
        get() = gpsServiceUseCase.gpsStatus

    /**
     * Gets gps location.
     *
     * @return the gps location
     */
    val gpsLocation: Observable<Pair<Double?, Double?>?>
        get() = gpsServiceUseCase.gpsLocation

    /**
     * Gets location strings.
     *
     * @return the location strings
     */
    val locationStrings: Observable<Pair<String?, String?>?>
        get() = gpsServiceUseCase.locationStrings

    /**
     * Observe gps enabled.
     *
     * @return the observable
     */
    fun observeGpsEnabled(): Observable<Boolean?> = gpsServiceUseCase.observeGpsEnabled()

    /**
     * Observe gps available observable.
     *
     * @return the observable
     */
    fun observeGpsAvailable(): Observable<Boolean?> = gpsServiceUseCase.observeGpsAvailable()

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
    fun createLog(text: String): Completable = logUseCase.createLog(text)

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
    fun observeNetworkState(): Flowable<ConnectionState?> = subscribeNetworkStateCase.observeNetworkState()

}
