/*
 * Adapts a connectivity broadcast receiver and a status store to the SyncController contract.
 * startSync and stopSync register and unregister the receiver on the application context, and they
 * log any exception instead of passing it on. The two observe methods stream statuses from the
 * store, and isSyncing reports current connectivity.
 */
package app.repository2

import android.content.IntentFilter
import android.util.Log
import app.device.NetworkStatus
import app.network2.ConnectivityReceiver
import app.task.status.TaskStatusStore
import app.tasks.SyncController
import connectivity.ConnectionState
import io.reactivex.Flowable
import aldalia.com.aldalia.App

class NetworkMonitor(
    private val appContext: App,
    private val intentFilter: IntentFilter,
    private val connectivityManager: NetworkStatus,
    private val networkStatusWatcher: TaskStatusStore,
    private val networkChangeReceiver: ConnectivityReceiver
) : SyncController {

    override fun startSync() {
        try {
            appContext.registerReceiver(networkChangeReceiver, intentFilter)
        } catch (throwable: Exception) {
            Log.e(NetworkMonitor::class.java.canonicalName, "registerReceiverNetwork: " + throwable.message)
        }
    }

    override fun stopSync() {
        try {
            appContext.unregisterReceiver(networkChangeReceiver)
        } catch (throwable: Exception) {
            Log.e(NetworkMonitor::class.java.canonicalName, "unRegisterReceiverNetwork: " + throwable.message)
        }
    }

    override fun observeSyncEvents(): Flowable<ConnectionState> {
        // skip(1) drops the first status the store emits, so only later changes arrive, and
        // distinctUntilChanged then suppresses any status equal to the one before it.
        return networkStatusWatcher.observeStatus().skip(1).distinctUntilChanged()
    }

    override fun observeSyncState(): Flowable<ConnectionState> {
        return networkStatusWatcher.observeStatus().distinctUntilChanged()
    }

    override fun isSyncing(): Boolean = connectivityManager.isConnected()
}
