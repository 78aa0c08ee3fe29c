/*
 * Declares local storage for time-sheet tasks and their drafts. Lists can be saved as
 * Completables, observed as Flowables, or read once as Maybes. Storage status can be observed or
 * read directly, and statuses can be changed in bulk from one value to another.
 */
package app.repository2

import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.taskscreen.TimeSheetStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface RecordingDataSource {

    fun saveEntries(data: List<TimeSheetTask>): Completable

    fun saveSummaries(data: List<TimeSheetTaskDraft>): Completable

    fun observeEntries(): Flowable<List<TimeSheetTask>>

    fun observeSummaries(): Flowable<List<TimeSheetTaskDraft>>

    fun observeStorageInfo(): Flowable<TimeSheetStatus>

    val allEntries: Maybe<List<TimeSheetTask>>

    val allSummaries: Maybe<List<TimeSheetTaskDraft>>

    val pendingEntries: Maybe<List<TimeSheetTask>>

    val storageInfo: TimeSheetStatus?

    fun updateStatus(oldStatus: Int, newStatus: Int): Completable

}
