/*
 * Tracks which task ids are uploading and broadcasts each change as an id and flag pair.
 */
package app.tasks

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable

class UploadingTasksTracker {
    private val emitIdUploadTask = BehaviorSubject.create<Pair<Long, Boolean>>()
    private val uploadingTaskIds = mutableSetOf<Long>()

    init{
        // Initial entry for a placeholder task id
        updateUploadTask(Pair(-1L, false))

    }

    fun updateUploadTask(data: Pair<Long, Boolean>) {
        if(data.second){
            uploadingTaskIds.add(data.first)
        }else{
            uploadingTaskIds.remove(data.first)
        }
        // Emits even when the set is unchanged; observeUploadTasks drops consecutive repeats, so
        // (7, true) sent twice reaches each observer once.
        emitIdUploadTask.onNext(data)
    }
    fun observeUploadTasks(): Observable<Pair<Long, Boolean>> {
        return emitIdUploadTask.distinctUntilChanged()
    }
    fun getUploadingTaskIds(): Set<Long> {
        // Returns the live set, so callers see later adds and removes.
        return uploadingTaskIds
    }
}
