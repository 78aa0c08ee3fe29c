/*
 * Records connectivity in a TaskStatusStore and re-sends system network and location changes as
 * app-local broadcasts. Every received intent first saves CONNECTED or DISCONNECTED from
 * NetworkStatus, whatever its action. Then handleNetworkBroadcast maps the action: a location
 * provider change forwards one local intent, and a connectivity or Wi-Fi change logs to
 * StateLogService and sends an intent chosen by connection type. Other actions only update the
 * stored state.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.device.NetworkStatus
import app.logging.StateLogService
import app.network.NetworkTypeDetector
import app.task.status.TaskStatusStore
import connectivity.ConnectionState as NetworkState
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ConnectivityReceiver(
    private val connectivityManager: NetworkStatus,
    private val networkStatusWatcher: TaskStatusStore
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // isConnected is checked on every broadcast, location changes included, so the stored
        // state is refreshed on those too.
        val state = if (connectivityManager.isConnected()) {
            NetworkState.CONNECTED
        } else {
            NetworkState.DISCONNECTED
        }

        networkStatusWatcher.saveStatus(state)

        handleNetworkBroadcast(context, intent)
    }

    /**
     * LocalBroadcastManager keeps these intents inside the app process; only receivers registered
     * through it get them.
     */
    private fun handleNetworkBroadcast(context: Context, intent: Intent) {
        when (intent.action) {
            "android.location.PROVIDERS_CHANGED" ->
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.ze.goal.gps.LOCATION_STATUS_CHANGED"))

            "android.net.conn.CONNECTIVITY_CHANGE",
            "android.net.wifi.WIFI_STATE_CHANGED" -> {
                // 1 is mobile data, 2 is Wi-Fi, anything else means no connection
                val result = when (NetworkTypeDetector.getConnectionType()) {
                    1 -> {
                        StateLogService.getInstance().log("Mobile internet turned on")
                        Intent("com.ze.goal.gps.MOBILE_INTERNET_ON")
                    }

                    2 -> {
                        StateLogService.getInstance().log("Wifi turned on")
                        Intent("com.ze.goal.gps.WIFI_ON")
                    }

                    else -> {
                        StateLogService.getInstance().log("Internet connection lost")
                        Intent("com.ze.goal.gps.CONNECTION_LOST")
                    }
                }
                // One local broadcast per event; for example, type 2 logs "Wifi turned on" and
                // sends the WIFI_ON intent.
                LocalBroadcastManager.getInstance(context).sendBroadcast(result)
            }
        }
    }

}
