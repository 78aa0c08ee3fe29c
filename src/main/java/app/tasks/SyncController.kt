package app.tasks

import m8.f_2

import connectivity.ConnectionState

/**
 * Pausing and resuming do not clear the syncing flag read by getIsSyncing.
 */
interface SyncController {
    fun getIsSyncing(): Boolean
    fun pauseSync()
    fun resumeSync()
    fun observeUiState(): f_2<ConnectionState>
    /**
     * UI state and sync events are separate streams of the same ConnectionState type.
     */
    fun observeSyncEvent(): f_2<ConnectionState>
}
