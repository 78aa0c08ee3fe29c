package app.repository2

import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteEpicResponse
import app.tasks.TaskDataSource

/** The epic sync response saved in the current-task store as the task sync response it extends. */
internal fun TaskDataSource.saveSyncEpicResponse(syncResponse: SyncRemoteEpicResponse, isAuto: Boolean) =
    saveSyncResponse(syncResponse, isAuto)
