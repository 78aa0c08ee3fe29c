package app.di2

import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import app.device.ConnectivityChecker
import app.device.NetworkStatus
import app.network2.ConnectivityReceiver
import app.network2.NetworkStatusStore
import app.repository2.NetworkMonitor
import app.schedule.SchedulerProvider
import app.task.status.ContactRemoteSource
import app.task.status.SettingsStatusProvider
import app.task.status.TaskStatusInteractor
import app.task.status.TaskStatusStore
import app.tasks.SyncController
import aldalia.com.aldalia.App

/**
 * app is the application context used by the monitor and the connectivity checker, so they outlive
 * any single screen.
 */
class NetworkModule(private val app: App) {

    /**
     * The receiver and the filter for the connectivity action are passed in rather than built
     * here. The monitor is given the same status store that the receiver writes to, provided the
     * caller passes one shared instance.
     */
    fun createNetworkDataSource(
        networkIntentFilter: IntentFilter,
        connectivityManager: NetworkStatus,
        networkChangeReceiver: ConnectivityReceiver,
        networkStatusWatcher: @JvmSuppressWildcards TaskStatusStore
    ): SyncController {
        return NetworkMonitor(
            app, networkIntentFilter, connectivityManager,
            networkStatusWatcher, networkChangeReceiver
        )
    }

    fun createConnectivityHelper(): NetworkStatus = ConnectivityChecker(app)

    fun createNetworkChangeReceiver(
        connectivityHelper: NetworkStatus,
        networkStatusWatcher: @JvmSuppressWildcards TaskStatusStore
    ): ConnectivityReceiver =
        ConnectivityReceiver(connectivityHelper, networkStatusWatcher)

    /**
     * CONNECTIVITY_ACTION is deprecated on newer Android versions, and broadcasts for it are
     * limited for manifest-declared receivers. This filter only works with a receiver registered
     * at runtime.
     */
    fun createNetworkIntentFilter() = IntentFilter(CONNECTIVITY_ACTION)

    fun createNetworkStatusObserver(
        repository: SyncController
    ): ContactRemoteSource = SettingsStatusProvider(repository)

    fun createNetworkWatcher(): @JvmSuppressWildcards TaskStatusStore {
        return NetworkStatusStore()
    }

    fun createNetworkStatusUseCase(
        repository: SyncController,
        schedulers: SchedulerProvider
    ): TaskStatusInteractor {
        return TaskStatusInteractor(
            repository, schedulers
        )
    }
}
