/*
 * Holds the latest GPS status, enabled flag, coordinate, black-box code and satellite pair in
 * behavior relays. Setters push new values into the relays. Observers get the current value right
 * away and then only real changes.
 */
package app.device

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class GpsState {

    /**
     * BehaviorRelay replays its latest value to each new subscriber and never emits terminal
     * events.
     */
    private val statusSubject = BehaviorRelay.create<Boolean>()
    private val gpsEnabledSubject = BehaviorRelay.create<Boolean>()
    private val blackBoxSubject = BehaviorRelay.create<Int>()
    private val coordinateSubject = BehaviorRelay.create<Pair<Double, Double>>()
    private val satellitesSubject = BehaviorRelay.create<Pair<String, String>>()

    /**
     * Seeding every relay means a subscriber always gets a value at once. The defaults are false,
     * (0.0, 0.0), 0 and two empty strings.
     */
    init {
        setStatus(false)
        setGpsEnabled(false)
        setCoordinate(Pair(0.0, 0.0))
        setBlackBoxMessage(0)
        setSatellites(Pair("", ""))
    }

    fun setCoordinate(coordinate: Pair<Double, Double>) {
        coordinateSubject.accept(coordinate)
    }

    fun setGpsEnabled(enabled: Boolean) {
        gpsEnabledSubject.accept(enabled)
    }

    fun setBlackBoxMessage(message: Int) {
        blackBoxSubject.accept(message)
    }

    fun setSatellites(satellites: Pair<String, String>) {
        satellitesSubject.accept(satellites)
    }

    fun setStatus(status: Boolean) {
        statusSubject.accept(status)
    }

    fun observeBlackBoxMessage(): Observable<Int> {
        // Repeated equal values are dropped. For example, two calls to setBlackBoxMessage(3) in a
        // row emit 3 only once.
        return blackBoxSubject.distinctUntilChanged()
    }

    fun observeCoordinate(): Observable<Pair<Double, Double>> {
        return coordinateSubject.distinctUntilChanged()
    }

    fun observeSatellites(): Observable<Pair<String, String>> {
        return satellitesSubject.distinctUntilChanged()
    }

    fun observeStatus(): Observable<Boolean> {
        return statusSubject.distinctUntilChanged()
    }

    fun observeGpsEnabled(): Observable<Boolean> {
        return gpsEnabledSubject.distinctUntilChanged()
    }

}
