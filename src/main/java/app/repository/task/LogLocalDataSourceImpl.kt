package app.repository.task

import app.dao.LocationLogStore
import app.di.context.FusedLocationSource
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.prefs.AppPreferences
import app.repository2.RecordingDataSource
import app.taskscreen.TimeSheetStatus
import data.upload.EventUploader
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Time sheet logs: status changes are stored through the DAO with the device id and the current
 * location, unsynced logs are sent through the uploader and then marked synced, and the current
 * day status is kept in preferences.
 */
class LogLocalDataSourceImpl(
    private val logsDao: LocationLogStore,
    private val prefs: AppPreferences,
    private val fusedLocationManager: FusedLocationSource,
    private val logRepository: EventUploader
) : RecordingDataSource {

    override fun saveEntries(data: List<TimeSheetTask>): Completable =
        logRepository.sendLogTasks(data)
            .andThen(Completable.fromAction { logsDao.deleteStatusLogs(data.map { it.id }) })

    override fun saveSummaries(data: List<TimeSheetTaskDraft>): Completable =
        logRepository.sendLogDays(data)
            .andThen(Completable.fromAction { logsDao.deleteLocationLogs(data.map { it.id }) })

    override fun observeEntries(): Flowable<List<TimeSheetTask>> =
        logsDao.observeStatusLogsStream()!!.map { it.orEmpty().filterNotNull() }

    override fun observeSummaries(): Flowable<List<TimeSheetTaskDraft>> =
        logsDao.observeLocationLogsStream().map { it.orEmpty().filterNotNull() }

    override fun observeStorageInfo(): Flowable<TimeSheetStatus> =
        prefs.observeTimeSheetDayStatus().map { TimeSheetStatus.findById(it) }

    override val allEntries: Maybe<List<TimeSheetTask>>
        get() = logsDao.observeStatusLogs().map { it.orEmpty() }

    override val allSummaries: Maybe<List<TimeSheetTaskDraft>>
        get() = logsDao.observeLocationLogs().map { it.orEmpty().filterNotNull() }

    override val pendingEntries: Maybe<List<TimeSheetTask>>
        get() = logsDao.observeStatusLogs().map { it.orEmpty() }

    override val storageInfo: TimeSheetStatus?
        get() = TimeSheetStatus.findById(prefs.getTimeSheetDayStatus())

    override fun updateStatus(oldStatus: Int, newStatus: Int): Completable =
        fusedLocationManager.singleLocation()
            .flatMapCompletable {
                logsDao.insertLocationLogAsync(oldStatus, newStatus, prefs.getDeviceId() ?: "", it)
            }
            .doOnComplete { prefs.setTimeSheetDayStatus(newStatus) }
}
