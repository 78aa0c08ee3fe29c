/*
 * Reads a log through GpsManager and hands it to LogExporter. The worker succeeds once the export
 * completes.
 */
package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import dg.GpsManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.logs.LogExporter
import aldalia.com.aldalia.App

class LogWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var logUseCase: LogExporter

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        // Every value the log source emits is exported. The work reports success only after all
        // exports complete, and any error in reading or exporting makes it fail.
        fun createLog(it: String): Completable = logUseCase.exportLog(it)

        return GpsManager.getLog(applicationContext)
            .flatMapCompletable { createLog(it) }
            .subscribeOn(Schedulers.io())
            .toSingleDefault(Result.success())
    }

    companion object {
        val workerName: String = LogWorker::class.java.simpleName
    }
}
