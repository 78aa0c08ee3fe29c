package app.tasks

import l9.a_2

import m8.o_2

/**
 * Keeps the set of uploading task ids and streams each change.
 */
class UploadingTasksTracker {
    private val emitIdUploadTask = a_2.u0<Pair<Long, Boolean>>()
    private val uploadingTaskIds = mutableSetOf<Long>()

    /**
     * Emits an id of -1 with false so observers get an entry at once; -1 is never added to the
     * set.
     */
    init{
        // Initial entry for a placeholder task id
        updateUploadTask(Pair(-1L, false))

    }

    /**
     * true adds the id, false removes it; removing an absent id does nothing but still emits.
     */
    fun updateUploadTask(data: Pair<Long, Boolean>) {
        if(data.second){
            uploadingTaskIds.add(data.first)
        }else{
            uploadingTaskIds.remove(data.first)
        }
        emitIdUploadTask.c(data)
    }
    fun observeUploadTasks(): o_2<Pair<Long, Boolean>> {
        return emitIdUploadTask.k()
    }
    fun getUploadingTaskIds(): Set<Long> {
        // Returns the live set itself, so later updates show through it.
        return uploadingTaskIds
    }
}
