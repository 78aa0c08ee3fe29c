package app.repository.task

import app.dao.TimeTableStore
import app.localdata.TimeTable
import app.repository2.RecordHistoryDataSource
import events.remote.EventDataSource
import io.reactivex.Maybe

/**
 * Status history: the stored table comes from the DAO, a date range is asked of the remote side.
 */
class TimeTableLocalDataSourceImpl(
    private val timeTableDao: TimeTableStore,
    private val timeTableRemoteRepository: EventDataSource
) : RecordHistoryDataSource {

    override val history: Maybe<List<TimeTable>>
        get() = timeTableDao.observeTimeTable()

    override fun saveHistory(history: List<TimeTable>) = timeTableDao.saveTimeTable(history)

    override fun getHistoryBetween(startDateTime: String, endDateTime: String): Maybe<List<TimeTable>> =
        timeTableRemoteRepository.getEventsBetween(startDateTime, endDateTime)
}
