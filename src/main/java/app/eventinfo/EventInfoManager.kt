package app.eventinfo

import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import app.prefs.AppPreferences
import io.reactivex.schedulers.Schedulers

/**
 * Records device events (network, GPS, device idle, boot and shutdown) while a user is logged in;
 * each is stored and later sent by EventInfoWorker.
 */
class EventInfoManager(
    private val collector: EventInfoCollector,
    private val repository: EventInfoRepository,
    private val monitor: DeviceStateMonitor,
    private val prefs: AppPreferences
) {

    /** Starts watching the device state; called once the user has logged in. */
    fun start() {
        monitor.start(::onDeviceEvent)
    }

    /** Stops watching; called on logout. */
    fun stop() {
        monitor.stop()
    }

    /** The current network state, e.g. after a reboot. */
    fun sendNetworkEvent() {
        onGpsChanged(monitor.isConnected())
    }

    fun sendPeriodicEvent() {
        saveEvent(EVENT_PERIODIC)
    }

    /** ConnectionStatusReceiver passes whether mobile data or Wi-Fi is on after a connectivity change. */
    fun onGpsChanged(isConnected: Boolean) {
        saveEvent(if (isConnected) EVENT_NETWORK_ON else EVENT_NETWORK_OFF)
    }

    /** ConnectionStatusReceiver passes whether the GPS provider is on after a location providers change. */
    fun onChargingChanged(isGpsEnabled: Boolean) {
        saveEvent(if (isGpsEnabled) EVENT_GPS_ON else EVENT_GPS_OFF)
    }

    private fun onDeviceEvent(action: String) {
        when (action) {
            DeviceStateMonitor.NETWORK_ACTION -> sendNetworkEvent()
            LocationManager.PROVIDERS_CHANGED_ACTION -> onChargingChanged(monitor.isGpsEnabled())
            PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED -> saveEvent(EVENT_DEVICE_IDLE)
            Intent.ACTION_SHUTDOWN -> sendPeriodicEvent()
        }
    }

    /**
     * Nothing is recorded while no user is logged in: the server takes events only from a user.
     */
    private fun saveEvent(event: Int) {
        if (prefs.accessToken.isEmpty()) return
        repository.saveEvent(collector.collect(event))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    companion object {
        const val EVENT_NETWORK_ON = 1
        const val EVENT_NETWORK_OFF = 2
        const val EVENT_GPS_ON = 3
        const val EVENT_GPS_OFF = 4
        const val EVENT_DEVICE_IDLE = 5
        const val EVENT_PERIODIC = 6
    }
}
