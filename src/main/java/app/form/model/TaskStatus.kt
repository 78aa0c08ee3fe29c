/*
 * Enumerates the lifecycle states of a task. Its companion holds the rules built on them: which
 * side wins when local and remote statuses differ, and which states count as completed, finished
 * or read-only.
 */
package app.form.model

enum class TaskStatus {
    TODO,
    IN_PROGRESS,
    CANCELLED,
    COMPLETED,
    ON_PAUSE,
    COMPLETED_WAIT_FILES,
    CANCELLED_WAIT_FILES,
    REOPENED,
    ACCEPTED,
    NONE;
    companion object {
        // Decides which side must be updated when the local and remote statuses of a task differ
        fun resolveSyncAction(
            currentTaskStatus: TaskStatus,
            remoteTaskStatus: TaskStatus
        ): SyncAction {
            // The local status picks the branch, and the remote status only matters as a REOPENED
            // or CANCELLED override. For example, local COMPLETED with remote REOPENED gives
            // UPDATE_LOCAL, while remote IN_PROGRESS gives UPDATE_SERVER.
            return when (currentTaskStatus) {
                COMPLETED,
                COMPLETED_WAIT_FILES,
                CANCELLED_WAIT_FILES -> if (remoteTaskStatus == REOPENED) {
                    SyncAction.UPDATE_LOCAL
                } else {
                    SyncAction.UPDATE_SERVER
                }

                // A local CANCELLED takes the server's copy only when the server also says
                // CANCELLED or REOPENED.
                CANCELLED -> if (remoteTaskStatus == CANCELLED || remoteTaskStatus == REOPENED) {
                    SyncAction.UPDATE_LOCAL
                } else {
                    SyncAction.UPDATE_SERVER
                }

                REOPENED,
                ACCEPTED, ON_PAUSE -> if (remoteTaskStatus == CANCELLED) {
                    SyncAction.UPDATE_LOCAL
                } else {
                    SyncAction.UPDATE_SERVER
                }

                TODO,
                -> if (remoteTaskStatus == CANCELLED) {
                    SyncAction.UPDATE_LOCAL
                } else {
                    SyncAction.UPDATE_SERVER
                }

                // IN_PROGRESS pushes to the server whatever the remote status is.
                IN_PROGRESS -> SyncAction.UPDATE_SERVER
                NONE -> SyncAction.NOTHING
            }
        }

        fun isCompleted(status: TaskStatus): Boolean {
            return (status == COMPLETED
                    || status == COMPLETED_WAIT_FILES)
        }

        /**
         * Covers both completed and both cancelled states, and isReadOnly reuses exactly this set.
         */
        fun isFinished(status: TaskStatus): Boolean {
            return status == COMPLETED
                    || status == COMPLETED_WAIT_FILES
                    || status == CANCELLED
                    || status == CANCELLED_WAIT_FILES
        }

        fun isReadOnly(status: TaskStatus): Boolean = isFinished(status)
    }
}
