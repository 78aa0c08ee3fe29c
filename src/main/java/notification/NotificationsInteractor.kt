/*
 * Loads pages of notifications and prepares them for display. Each item's date text is
 * reformatted, and for items that name a task, that task's status is looked up in the local task
 * store. It also checks whether a task exists locally and exposes network state changes. The get,
 * has and subscribe methods at the end are aliases of the load, check and observe methods.
 */
package notification

import app.notifications.NotificationsApi
import app.sync.NetworkStateMerger
import app.tasks.TaskLocalDataSource
import app.form.model.TaskStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationsInteractor(
        private val notificationRepository: NotificationsApi,
        private val tasksDataSource: TaskLocalDataSource,
        private val networkUseCase: NetworkStateMerger
) {

    /**
     * Parses the server's "yyyy-MM-dd HH:mm:ss" text in UTC, the same zone the output format
     * below uses.
     */
    private var serverDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * The output keeps the weekday, two-digit day, short month and four-digit year, and drops the
     * time of day. Both formats use UTC, so the day does not shift.
     */
    private var localDateFormat: SimpleDateFormat = SimpleDateFormat("EEE dd MMM yyyy", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Both steps run in doOnSuccess, changing the items in place before the page reaches
     * subscribers, on whatever thread the repository emits. The status lookups call the local data
     * source synchronously there. An empty Maybe skips both steps.
     */
    fun loadNotifications(size: Int, page: Int): Maybe<PagingResult<List<Notification>>> =
            notificationRepository.fetchNotifications(size, page)
                    .doOnSuccess(::formatDateTimes)
                    .doOnSuccess(::applyTaskStatuses)

    /**
     * A success maps to true and any error from getTaskById becomes false, so a missing task and a
     * failed read give the same answer. The work runs on io and the result is delivered on the
     * main thread.
     */
    fun checkTaskExists(taskId: Long): Single<Boolean> =
            tasksDataSource.getTaskById(taskId)
                    .map { true }
                    .onErrorReturn { false }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Overwrites dateTime in place. Text that does not parse throws ParseException, which
     * doOnSuccess turns into an error for the whole page.
     */
    private fun formatDateTimes(result: PagingResult<List<Notification>>) {
        result.result.forEach { it.dateTime = localDateFormat.format(serverDateFormat.parse(it.dateTime)!!) }
    }

    private fun applyTaskStatuses(result: PagingResult<List<Notification>>) {
        setTaskStatuses(result.result)
    }

    /**
     * Items without a taskId keep their current status, and a task missing from the local store
     * gives TaskStatus.NONE.
     */
    private fun setTaskStatuses(list: List<Notification>) {
        for (item in list) {
            if (item.taskId != null) {
                val task = tasksDataSource.getTaskDetails(item.taskId!!)
                if (task != null) {
                    item.taskStatus = task.status
                } else item.taskStatus = TaskStatus.NONE
            }
        }
    }

    fun observeNetworkState(): Observable<Int> {
        return networkUseCase.networkChanges()
    }

    fun getNotifications(size: Int, page: Int) = loadNotifications(size, page)

    fun hasTask(taskId: Long) = checkTaskExists(taskId)

    fun subscribeNetworkState() = observeNetworkState()
}
