package app.repository2

import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.taskscreen.TimeSheetStatus
import m8.Completable
import m8.f_2
import m8.j_2

/**
 * Storage contract for time sheet entries and their drafts, with one-shot saves and observable
 * streams.
 */
interface RecordingDataSource {

    fun saveEntries(data: List<TimeSheetTask>): Completable

    fun saveSummaries(data: List<TimeSheetTaskDraft>): Completable

    fun observeEntries(): f_2<List<TimeSheetTask>>

    fun observeSummaries(): f_2<List<TimeSheetTaskDraft>>

    fun observeStorageInfo(): f_2<TimeSheetStatus>

    val allEntries: j_2<List<TimeSheetTask>>

    val allSummaries: j_2<List<TimeSheetTaskDraft>>

    val pendingEntries: j_2<List<TimeSheetTask>>

    /**
     * Nullable, so callers must handle the case where no status is held.
     */
    val storageInfo: TimeSheetStatus?

    fun updateStatus(oldStatus: Int, newStatus: Int): Completable

}
