/*
 * Runs at the start of the work day and acts only when the time-sheet status is FINISHED. With
 * auto-finish off, it loads the time table and lets WorkScheduler schedule what follows the start.
 * With auto-finish on, it writes a new status instead.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.core.TimeSheetInteractor
import app.localdata.TimeTable
import io.reactivex.Single
import javax.inject.Inject
import app.taskscreen.TimeSheetStatus
import app.worktime.WorkScheduler
import aldalia.com.aldalia.App
import java.util.Date

class StartWorkWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject lateinit var workTimeManager: WorkScheduler
    @Inject lateinit var timeSheetInteractor: TimeSheetInteractor

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        Log.d("TAG","StartWorkWorker")
        // observeTimeTable is converted with toSingle, so an empty result fails the work. A loaded
        // list is stored before the result is mapped to success.
        fun syncTimeEvents() = workTimeManager
            .observeTimeTable()
            .doOnSuccess(::storeTimes)
            .map(::toSuccessResult)
            .toSingle()

        // Writes FINISHED.nextStatusId over workStatus.id and succeeds when the update completes.
        fun saveFinishedStatus(workStatus: TimeSheetStatus): Single<Result> {
            return timeSheetInteractor
                .updateTaskStatus(workStatus.id, TimeSheetStatus.FINISHED.nextStatusId)
                .toSingle { successResult() }
        }

        return timeSheetInteractor
            .getStatuses()
            .let {
                // Three cases. If q is false and the status is FINISHED, the time table is synced.
                // If q is true and the status is FINISHED, the status is saved. Any other status
                // returns success without doing anything.
                val q = workTimeManager.isAutoFinishEnabled()
                if (!q && it == TimeSheetStatus.FINISHED) {
                    syncTimeEvents()
                }else if (q && it == TimeSheetStatus.FINISHED) {
                    saveFinishedStatus(it)
                } else {
                    Single.just(Result.success())
                }
            }
    }

    /**
     * Takes the current time when the time table arrives, not when the worker started.
     */
    private fun storeTimes(list: List<TimeTable>) {
        workTimeManager.scheduleAfterStartIfNeeded(Date(), list)
    }

    private fun successResult() = Result.success()

    private fun toSuccessResult(list: List<Any>) = Result.success()

    companion object {
        private val workerName: String = StartWorkWorker::class.java.simpleName
    }
}
