package app.task.status

import app.schedule.SchedulerProvider
import app.tasks.SyncController
import connectivity.ConnectionState
import m8.f_2

/**
 * Exposes the sync controller's state and events to the task status screen.
 */
class TaskStatusInteractor(
        private val repository: SyncController,
        private val schedulers: SchedulerProvider
) {
    /**
     * This returns true while the repository reports that syncing is in progress.
     */
    fun isEnabled(): Boolean =
            repository.isSyncing()

    fun clear() {
        repository.startSync()
    }

    fun observeStatus(): f_2<ConnectionState> =
            repository.observeSyncEvents()

    fun refresh() {
        repository.stopSync()
    }
}
