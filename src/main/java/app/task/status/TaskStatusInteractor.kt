/*
 * Thin facade over SyncController for the task status screen: status queries read the current sync
 * flag, observeStatus streams connection states, and clear and refresh start and stop syncing.
 */
package app.task.status

import app.schedule.SchedulerProvider
import app.tasks.SyncController
import connectivity.ConnectionState
import io.reactivex.Flowable

class TaskStatusInteractor(
        private val repository: SyncController,
        private val schedulers: SchedulerProvider
) {
    /**
     * True while the controller reports an active sync.
     */
    fun isEnabled(): Boolean =
            repository.isSyncing()

    /** The same state, as the task-info cards ask whether they are online. */
    fun isOnline(): Boolean = isEnabled()

    /**
     * Starts syncing on the controller.
     */
    fun clear() {
        repository.startSync()
    }

    fun observeStatus(): Flowable<ConnectionState> =
            repository.observeSyncEvents()

    /**
     * Stops syncing on the controller.
     */
    fun refresh() {
        repository.stopSync()
    }
}
