/*
 * Wraps a sync controller's event and state streams, moving their downstream delivery onto the io
 * scheduler, and answers isOnline from whether the controller is syncing.
 */
package app.sync

import connectivity.ConnectionState
import app.schedule.SchedulerProvider
import app.tasks.SyncController
import app.tasks.UserDataSource
import io.reactivex.Flowable
import io.reactivex.Observable

class UserRepository(
    private val usersDataSource: UserDataSource,
    private val networkDataSource: SyncController,
    private val schedulers: SchedulerProvider) {

    fun observeUsers(): Observable<ConnectionState> {
       // observeOn moves only what runs after it; subscribing upstream still happens where the
       // caller subscribes.
       return networkDataSource.observeSyncEvents()
            .toObservable()
            .observeOn(schedulers.io())
    }

    fun observeNetworkEvents(): Flowable<ConnectionState> {
        return networkDataSource.observeSyncState().observeOn(schedulers.io())
    }

    fun isOnline(): Boolean {
        return networkDataSource.isSyncing()
    }
}
