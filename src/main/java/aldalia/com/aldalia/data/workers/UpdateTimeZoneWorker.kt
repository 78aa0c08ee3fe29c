package aldalia.com.aldalia.data.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.core.TimeZoneInteractor
import io.reactivex.Single
import javax.inject.Inject
import aldalia.com.aldalia.App
import java.util.TimeZone

/**
 * Stores the device's current time-zone id through TimeZoneInteractor.
 */
class UpdateTimeZoneWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {
    @Inject
    lateinit var timeZoneInteractor: TimeZoneInteractor

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        // The id is read at run time, for example "Europe/Berlin", so it reflects any zone change
        // made after scheduling.
        val id = TimeZone.getDefault().id
        return timeZoneInteractor
            .saveTimeZone(id)
            .toSingleDefault(Result.success())
    }

    companion object {
        val workerName: String = UpdateTimeZoneWorker::class.java.simpleName
    }

}
