/*
 * Single-method callback, usable as a lambda, for requesting a task sync.
 */
package app.crm2

fun interface TaskSyncListener {
    fun onSyncRequested()
}
