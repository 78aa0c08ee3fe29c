package app.eventinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.navigation.screens.ConnectionType
import app.navigation.screens.NetworkMonitor
import io.reactivex.disposables.Disposable

/**
 * Watches the device state while a user works: the broadcasts named by the filters and the
 * network's connected/disconnected flips. A singleton, so the EventInfoManager that stops it need
 * not be the one that started it.
 */
class DeviceStateMonitor(
    private val context: Context,
    private val networkMonitor: NetworkMonitor,
    private vararg val filters: IntentFilterSpec
) {
    private var receiver: BroadcastReceiver? = null
    private var networkDisposable: Disposable? = null

    /**
     * Hands each matching broadcast's action, and NETWORK_ACTION on each connectivity flip, to
     * onEvent. A second start replaces the first.
     */
    fun start(onEvent: (String) -> Unit) {
        stop()
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.action?.let(onEvent)
            }
        }
        val intentFilters = filters.mapNotNull { it.toIntentFilter() }
        intentFilters.forEach { context.registerReceiver(newReceiver, it) }
        receiver = if (intentFilters.isNotEmpty()) newReceiver else null
        networkDisposable = networkMonitor.observeConnection()
            .subscribe({ onEvent(NETWORK_ACTION) }, { it.printStackTrace() })
    }

    fun stop() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
        networkDisposable?.dispose()
        networkDisposable = null
    }

    fun isConnected(): Boolean = networkMonitor.getConnectionType() != ConnectionType.UNAVAILABLE

    fun isGpsEnabled(): Boolean = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)

    companion object {
        const val NETWORK_ACTION = "app.eventinfo.NETWORK_CHANGED"
    }
}
