package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.navigation.screens.WorkTimeStore
import aldalia.com.aldalia.App

/**
 * Waits for the next work-time change from WorkTimeStore and treats its arrival as success.
 */
class UpdateScheduleWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var scheduleManager: WorkTimeStore

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        // toSingle fails the work when no value arrives. The emitted Boolean, true or false, is
        // dropped, so both count as success.
        return scheduleManager
            .observeWorkTimeChanges()
            .toSingle()
            .map { toSuccessResult(it) }
    }

    companion object {
        val workerName: String = UpdateScheduleWorker::class.java.simpleName
        private fun toSuccessResult(it: Boolean) = Result.success()
    }

}
