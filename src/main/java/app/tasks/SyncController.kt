/*
 * Declares control of syncing: start, stop and a check, plus two ConnectionState streams for state
 * and events.
 */
package app.tasks

import io.reactivex.Flowable

import connectivity.ConnectionState

interface SyncController {
    fun isSyncing(): Boolean
    fun stopSync()
    fun startSync()
    fun observeSyncState(): Flowable<ConnectionState>
    fun observeSyncEvents(): Flowable<ConnectionState>
}
