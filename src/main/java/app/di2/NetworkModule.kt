/*
 * Dagger module for network status, built around the App it is constructed with. One
 * TaskStatusStore goes to both ConnectivityReceiver and NetworkMonitor. NetworkMonitor also gets
 * the connectivity IntentFilter and ConnectivityChecker. The resulting SyncController is shared by
 * SettingsStatusProvider and TaskStatusInteractor. Every binding is @Singleton, so each is built
 * once per component.
 */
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
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import aldalia.com.aldalia.App

@Module
class NetworkModule(private val app: App) {

    @Provides
    @Singleton
    fun createNetworkDataSource(
        networkIntentFilter: IntentFilter,
        connectivityManager: NetworkStatus,
        networkChangeReceiver: ConnectivityReceiver,
        networkStatusWatcher: @JvmSuppressWildcards TaskStatusStore
    ): SyncController {
        // NetworkMonitor takes the watcher before the receiver, the reverse of this method's
        // parameters; Dagger matches parameters by type, so only this call fixes the order.
        return NetworkMonitor(
            app, networkIntentFilter, connectivityManager,
            networkStatusWatcher, networkChangeReceiver
        )
    }

    @Provides
    @Singleton
    fun createConnectivityHelper(): NetworkStatus = ConnectivityChecker(app)

    @Provides
    @Singleton
    fun createNetworkChangeReceiver(
        connectivityHelper: NetworkStatus,
        networkStatusWatcher: @JvmSuppressWildcards TaskStatusStore
    ): ConnectivityReceiver =
        ConnectivityReceiver(connectivityHelper, networkStatusWatcher)

    @Provides
    @Singleton
    fun createNetworkIntentFilter() = IntentFilter(CONNECTIVITY_ACTION)

    @Provides
    @Singleton
    fun createNetworkStatusObserver(
        repository: SyncController
    ): ContactRemoteSource = SettingsStatusProvider(repository)

    @Provides
    @Singleton
    fun createNetworkWatcher(): @JvmSuppressWildcards TaskStatusStore {
        return NetworkStatusStore()
    }

    @Provides
    @Singleton
    fun createNetworkStatusUseCase(
        repository: SyncController,
        schedulers: SchedulerProvider
    ): TaskStatusInteractor {
        return TaskStatusInteractor(
            repository, schedulers
        )
    }
}
