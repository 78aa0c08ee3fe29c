package app.dao

import app.eventinfo.EventInfo
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Storage contract for EventInfo items, exposed as Rx Completable and Maybe.
 */
abstract class ApDataStore {

    abstract fun saveDataItem(data: EventInfo): Completable

    abstract fun saveDataList(data: List<EventInfo>): Completable

    abstract fun observeDataList(): Maybe<List<EventInfo>?>

}
