/*
 * Rebuilds the day's work events from the time table and the current time-sheet status, then hands
 * them to WorkScheduler for scheduling. Unlike the other workers here, it turns every error into
 * an explicit failure result.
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
import app.worktime.WorkEventTime
import app.worktime.WorkScheduler
import aldalia.com.aldalia.App
import java.util.Date

class WorkEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject lateinit var timeSheetInteractor: TimeSheetInteractor
    @Inject lateinit var workTimeManager: WorkScheduler

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        Log.d("TAG","WorkEventsWorker")
        // Scheduling runs as a side effect before the list is mapped to success.
        fun storeWorkEvents(list: List<WorkEventTime>) = workTimeManager.scheduleWorkEvents(list)

        return getWorkEvents()
            .doOnSuccess(::storeWorkEvents)
            .toSingle()
            .map(::toSuccessResult)
            .onErrorReturn(::toFailureResult)
    }

    private fun getWorkEvents() = workTimeManager.observeTimeTable().map(::buildWorkEvents)

    /**
     * Captures the time and reads the status at the moment the time table arrives, so both values
     * are current for that single build.
     */
    private fun buildWorkEvents(list: List<TimeTable>) =
        workTimeManager.buildWorkEvents(Date(), list, timeSheetInteractor.getStatuses())

    private fun toSuccessResult(list: List<WorkEventTime>) = Result.success()

    private fun toFailureResult(it: Throwable) = Result.failure()

    companion object {
        val workerName: String = WorkEventsWorker::class.java.simpleName
    }
}
