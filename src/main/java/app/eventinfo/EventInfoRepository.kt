package app.eventinfo

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Device events are stored locally first and sent to the server later by EventInfoWorker.
 */
interface EventInfoRepository {

    /** Stores the event and schedules EventInfoWorker to send what is stored. */
    fun saveEvent(data: EventInfo): Completable

    fun getData(): Maybe<List<EventInfo>>

    fun sendEvents(data: List<EventInfo>): Completable

    fun clearData(data: List<EventInfo>): Completable
}
