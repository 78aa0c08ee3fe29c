/*
 * Exposes a network monitor's transport value and connection stream, and merges the two into one
 * Observable of Int events.
 */
package app.sync

import app.navigation.screens.NetworkMonitor
import io.reactivex.Observable
import io.reactivex.Single

class NetworkStateMerger(private val networkManager: NetworkMonitor) {

    val connectionState: Single<Int>
        get() = networkManager.observeTransport()

    val networkChanges: Observable<Int>
        get() = networkManager.observeConnection()

    fun networkChanges(): Observable<Int> = networkChanges

    val mergedNetworkEvents: Observable<Int>
        get() {
            // Each access builds a new merge, in which the Single adds one item among the
            // connection events as they arrive.
            return Observable.merge(
                    connectionState.toObservable(),
                    networkManager.observeConnection()
            )
        }

    fun connectionState(): Single<Int> = connectionState
}
