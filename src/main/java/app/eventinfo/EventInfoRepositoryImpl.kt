package app.eventinfo

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dao.ApDataStore
import data.upload.EventUploader
import io.reactivex.Completable
import io.reactivex.Maybe
import aldalia.com.aldalia.utils.eventmanager.EventInfoWorker

class EventInfoRepositoryImpl(
    private val context: Context,
    private val dao: ApDataStore,
    private val uploader: EventUploader
) : EventInfoRepository {

    /**
     * The worker waits for a network connection. While one is pending a new event enqueues no
     * second one, since a run sends everything stored when it starts.
     */
    override fun saveEvent(data: EventInfo): Completable = dao.saveDataItem(data)
        .doOnComplete {
            val request = OneTimeWorkRequest.Builder(EventInfoWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }

    /** Completes empty when nothing is stored, so the worker sends no empty list. */
    override fun getData(): Maybe<List<EventInfo>> = dao.observeDataList()
        .filter { !it.isNullOrEmpty() }
        .map { it!! }

    override fun sendEvents(data: List<EventInfo>): Completable = uploader.sendEventInfos(data)

    override fun clearData(data: List<EventInfo>): Completable = dao.deleteDataList(data)

    companion object {
        private const val WORK_NAME = "EventInfoWorker"
    }
}
