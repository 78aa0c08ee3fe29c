/*
 * Reports the settings status as whether the SyncController is currently syncing.
 */
package app.task.status

import app.tasks.SyncController

class SettingsStatusProvider(
        private val repository: SyncController
) : ContactRemoteSource {

    override fun getSettingsStatus(): Boolean = repository.isSyncing()
}
