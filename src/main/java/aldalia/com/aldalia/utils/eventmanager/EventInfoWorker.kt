/*
 * Background job that uploads stored event info and then deletes what was sent. Its repository is
 * injected from App.appComponent in the init block, so the field is set before createWork runs.
 * The job reports success once sending and clearing complete, and an error in any step surfaces as
 * an error of the returned Single.
 */
package aldalia.com.aldalia.utils.eventmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.eventinfo.EventInfo
import app.eventinfo.EventInfoRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import aldalia.com.aldalia.App

class EventInfoWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    @Inject lateinit var eventInfoRepository: EventInfoRepository

    init {
        App.appComponent.inject(this)
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        return eventInfoRepository.getData()
                .flatMapCompletable { sendAndClearData(it) }
                .toSingleDefault(Result.success())
    }

    private fun sendAndClearData(data: List<EventInfo>): Completable {
        // clearData's Completable is subscribed only after sendEvents completes, and not at all if
        // sending fails.
        return eventInfoRepository.sendEvents(data).andThen(eventInfoRepository.clearData(data))
    }
}
