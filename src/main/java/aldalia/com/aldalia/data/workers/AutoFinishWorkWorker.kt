/*
 * Closes the working day in the background. If the time-sheet status is not FINISHED, the worker
 * pauses any active task first, then writes FINISHED over the current status id. When the day is
 * already finished, or once the status update completes or fails, it asks WorkScheduler to enqueue
 * the work events again.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.core.TimeSheetInteractor
import io.reactivex.Single
import javax.inject.Inject
import app.taskscreen.TimeSheetStatus
import app.worktime.WorkScheduler
import aldalia.com.aldalia.App

class AutoFinishWorkWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var interactor: TimeSheetInteractor

    @Inject
    lateinit var workTimeManager: WorkScheduler

    /**
     * Injection runs in the constructor, so both lateinit fields are set before WorkManager calls
     * createWork.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        Log.d("TAG", "AutoFinishWorkWorker")
        val workStatus = interactor.getStatuses()

        return if (workStatus !== TimeSheetStatus.FINISHED) {
            // The save starts only after the pause emits a value. If the pause errors, saving and
            // re-enqueueing are skipped and the work fails.
            if (interactor.hasActiveTask()) {
                interactor
                    .pauseCurrentTask()
                    .flatMapSingle { saveFinishedStatus(workStatus) }
            } else {
                saveFinishedStatus(workStatus)
            }
        } else {
            workTimeManager.enqueueWorkEvents()
            Single.just(Result.success())
        }
    }

    /**
     * Moves the status from workStatus.id to FINISHED.id. Work events are re-enqueued on
     * completion and on error, but an update error still propagates, so the worker reports
     * failure.
     */
    private fun saveFinishedStatus(workStatus: TimeSheetStatus): Single<Result> {
        return interactor
            .updateTaskStatus(workStatus.id, TimeSheetStatus.FINISHED.id)
            .doOnComplete { workTimeManager.enqueueWorkEvents() }
            .doOnError { onSaveError() }
            .toSingle { successResult() }
    }

    private fun successResult() = Result.success()

    private fun onSaveError() {
        workTimeManager.enqueueWorkEvents()
    }

    companion object {
        private val workerName: String = AutoFinishWorkWorker::class.java.simpleName
    }
}
