/*
 * When there is a current task, adds the time since the counter's last mark to its stored
 * duration, marks it ON_PAUSE and uploads it, giving a stream of server responses. Data flows
 * loadCurrentTask, filter, updateLocalTask, which computes and stores the duration, then fetches
 * the task details and hands them to pauseAndUpdate for upload. Any error is printed and replaced
 * by an empty ServiceResponse.
 */
package app.tasks4

import app.core.TimeTracker
import app.db.entity.CurrentLocalTask
import app.form.model.TaskStatus
import app.injection2.TaskUploadRepository
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

class TaskUpdateSynchronizer(
    private val counter: TimeTracker,
    private val updateTaskUseCase: TaskUploadRepository,
    private val currentTaskDataSource: TaskDataSource,
    private val taskDataSource: TaskLocalDataSource
) {

    /**
     * Example: now 10000, lastTime 4000, startTime 1500 gives 7500. Both fields are zeroed after
     * reading, so the value is read only once.
     */
    private fun computeElapsedAndReset(): Long {
        val elapsedTime = System.currentTimeMillis() - counter.lastTime + counter.startTime
        counter.lastTime = 0
        counter.startTime = 0
        return elapsedTime
    }

    private fun combineDurationUpdate(newDuration: Long): Single<Long> {
        // Zip waits for both calls, both keyed by counter.pausedTime, and keeps only the duration
        // result; the status value is discarded.
        return Single.zip(
            currentTaskDataSource.updateTaskDuration(counter.pausedTime, newDuration),
            taskDataSource.getTaskStatus(counter.pausedTime),
            { t1, _ -> t1 })
    }

    private fun hasPendingDuration(onlyForEpic: Boolean, task: CurrentLocalTask): Boolean {
        // Passes every task when onlyForEpic is false, otherwise only tasks with a non-zero
        // epicId.
        return !onlyForEpic || task.epicId != 0L
    }

    /**
     * The elapsed time is computed and the counter cleared when this is built inside switchMap,
     * before the duration Single is subscribed.
     */
    private fun updateLocalTask(localTask: CurrentLocalTask) = combineDurationUpdate(computeElapsedAndReset())
        .flatMapObservable { uploadTask(localTask, it) }
        .flatMap { pauseAndUpdate(it) }

    private fun uploadTask(
        localTask: CurrentLocalTask,
        duration: Long
    ) = currentTaskDataSource.getTaskDetails(localTask.taskId)
        .toObservable()

    /**
     * Sets the status on the fetched task object itself before uploading it.
     */
    private fun pauseAndUpdate(currentTask: CurrentLocalTask) = currentTask.also { it.status = TaskStatus.ON_PAUSE }.run {
        updateTaskUseCase.uploadTask(this).toObservable()
    }

    private fun loadCurrentTask() = currentTaskDataSource.currentTask

    /**
     * @return a stream of response objects and errors recovered
     */
    fun updateTasks(onlyForEpic: Boolean = false): Observable<ServiceResponse<UpdateTasksResponseObject>> = Observable
        .fromCallable(this::loadCurrentTask)
        .filter { hasPendingDuration(onlyForEpic, it) }
        .switchMap(this::updateLocalTask)
        .onErrorReturn {
            // In RxJava 2 a null current task makes fromCallable fail, so that case also ends
            // here; the stream then emits one empty response and completes.
            it.printStackTrace()
            ServiceResponse()
        }

}
