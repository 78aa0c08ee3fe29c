/*
 * Reads one task's stored detail from the local data source as a Single. The read runs on the IO
 * scheduler and the result is delivered on the Android main thread.
 */
package app.forms

import app.localdata.TaskDetail2
import app.tasks.TaskLocalDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TaskByIdRepository @Inject constructor(private val tasksDataSource: TaskLocalDataSource) {
    fun getTaskById(taskId: Long): Single<TaskDetail2> =
        tasksDataSource.observeTaskSummary(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
