/*
 * Offers a single entry point for logout, GPS watching, task refresh, network status and a
 * settings reset. Each method forwards one call to one injected collaborator and returns its
 * result unchanged. The class keeps no state of its own, and its methods need no particular call
 * order. Only observeGpsStatus adds behaviour, by choosing the scheduler for subscription.
 */
package app.logs

import app.taskform.taskDao
import app.device.GpsWatchers
import app.form.model.User
import app.prefs.AppPreferences
import app.schedule.SchedulerProvider
import app.task.status.ContactRemoteSource
import app.task.status.TaskStatusInteractor
import app.tasks.TaskLocalDataSource
import app.tasks3.LogOutUseCase
import app.tasks4.TaskUpdateSynchronizer
import connectivity.ConnectionState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

class SyncCoordinator(
    private val removeAllDataUserCase: LogOutUseCase,
    private val networkRegisterCase: ContactRemoteSource,
    private val gpsStatusManager: GpsWatchers,
    private val tasksDataSource: TaskLocalDataSource,
    private val networkStateCase: TaskStatusInteractor,
    private val schedulers: SchedulerProvider,
    private val prefs: AppPreferences,
    private val pauseTaskUseCase: TaskUpdateSynchronizer
) {

    fun removeAllData(): Single<Boolean> {
        return removeAllDataUserCase.logOut()
    }

    /**
     * subscribeOn moves the subscription, and any work the watcher does on subscribe, onto the UI
     * scheduler.
     */
    fun observeGpsStatus(): Observable<Boolean> {
        // subscribe on the UI scheduler
        return gpsStatusManager
            .getStatusWatcher()
            .subscribeOn(schedulers.ui())
    }

    /**
     * taskDao resolves to the extension property imported from app.taskform, read from the local
     * data source.
     */
    fun getTasks(): User {
        return tasksDataSource.taskDao
    }

    /**
     * Only the time-sheet day status preference changes here, and it is overwritten with 4 on
     * every call.
     */
    fun resetSettings() {
        prefs.setTimeSheetDayStatus(4)
    }

    /**
     * Callers that omit the flag pass false to the synchronizer.
     */
    fun updateTasks(onlyForEpic: Boolean = false): Observable<ServiceResponse<UpdateTasksResponseObject>> {
        return pauseTaskUseCase.updateTasks(onlyForEpic)
    }

    /**
     * Returns synchronously, unlike the stream-based methods around it.
     */
    fun isNetworkRegistered(): Boolean {
        return networkRegisterCase.getSettingsStatus()
    }

    fun observeNetworkState(): Flowable<ConnectionState> {
        return networkStateCase.observeStatus()
    }
}
