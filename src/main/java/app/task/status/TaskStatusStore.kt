/*
 * Contract for storing a connection state and streaming saved states to observers.
 */
package app.task.status

import connectivity.ConnectionState
import io.reactivex.Flowable

interface TaskStatusStore {
    fun saveStatus(status: ConnectionState)
    fun observeStatus(): Flowable<ConnectionState>
}
