package app.form.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule that decides which side a task's status sync updates when local and remote differ. */
class TaskStatusTest {

    private fun resolve(local: TaskStatus, remote: TaskStatus) = TaskStatus.resolveSyncAction(local, remote)

    @Test
    fun remoteReopenOverridesLocalCompletionButNotWork() {
        assertEquals(SyncAction.UPDATE_LOCAL, resolve(TaskStatus.COMPLETED, TaskStatus.REOPENED))
        assertEquals(SyncAction.UPDATE_SERVER, resolve(TaskStatus.COMPLETED, TaskStatus.CANCELLED))
        assertEquals(SyncAction.UPDATE_SERVER, resolve(TaskStatus.IN_PROGRESS, TaskStatus.REOPENED))
    }

    @Test
    fun remoteCancelOverridesOpenStates() {
        assertEquals(SyncAction.UPDATE_LOCAL, resolve(TaskStatus.TODO, TaskStatus.CANCELLED))
        assertEquals(SyncAction.UPDATE_LOCAL, resolve(TaskStatus.ON_PAUSE, TaskStatus.CANCELLED))
        assertEquals(SyncAction.UPDATE_LOCAL, resolve(TaskStatus.CANCELLED, TaskStatus.CANCELLED))
        assertEquals(SyncAction.UPDATE_SERVER, resolve(TaskStatus.IN_PROGRESS, TaskStatus.CANCELLED))
        assertEquals(SyncAction.UPDATE_SERVER, resolve(TaskStatus.TODO, TaskStatus.IN_PROGRESS))
    }

    @Test
    fun noneNeverSyncs() {
        assertEquals(SyncAction.NOTHING, resolve(TaskStatus.NONE, TaskStatus.CANCELLED))
    }
}
