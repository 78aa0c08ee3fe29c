package app.task.status

import connectivity.ConnectionState
import m8.f_2

/**
 * Stores the latest connection state and lets callers observe its changes.
 */
interface TaskStatusStore {
    fun saveStatus(status: ConnectionState)
    fun observeStatus(): f_2<ConnectionState>
}
