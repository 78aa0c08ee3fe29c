package app.cache

/**
 * In-memory state of the local task list, shared by the task data sources; clear() resets it.
 */
class TasksLocalCache {

    private var syncPending: Boolean? = null

    fun isSyncPending(): Boolean? = syncPending

    fun clear() {
        syncPending = null
    }
}
