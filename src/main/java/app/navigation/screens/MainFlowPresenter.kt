/*
 * Drives the main screen of the app: on first attach it starts several background streams,
 * schedules GPS and time-zone workers, applies product and permission flags to the view, and wires
 * listeners that refresh the view when products, permissions, settings or schedules change.
 * Time-sheet day logs and task logs go to the repository along two paths: a live one-second
 * batching pipeline, started only when the "employee_timesheet" product is true, and a one-shot
 * upload run on each network change other than -1. Both paths for a log kind share one
 * synchronized id buffer. Repository responses about text tasks are routed through an inner
 * handler that can reset the current task and navigate back. onDestroy undoes every listener
 * registered here using the same instances that were added.
 */
package app.navigation.screens

import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.NavigationTarget
import app.details.EventDispatcher
import app.details.EventDispatcher2
import app.eventinfo.EventInfoManager
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.model.NotificationType
import app.prefs.AppPreferences
import app.repository.TaskRepository
import app.schedule.SchedulerProvider
import app.settings.BlockListener
import app.settings.FinishWorkManager
import app.taskscreen.TimeSheetStatus
import app.tasks.TaskDataSource
import app.util3.LogUtils
import app.worktime.WorkScheduler
import extensions.syncBufferWithMaybe
import extensions.syncBufferWithSingle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import notification2.NotificationRelay
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount
import aldalia.com.aldalia.data.remote.ServiceError
import aldalia.com.aldalia.data.workers.UpdateGpsSettingsWorker
import aldalia.com.aldalia.data.workers.UpdateTimeZoneWorker

class MainFlowPresenter(
        private val router: CommandSender,
        private var prefs: AppPreferences,
        private val currentTaskDataSource: TaskDataSource,
        private val interactor: TaskRepository,
        private val errorHandler: ErrorHandler,
        private val schedulers: SchedulerProvider,
        private val versionEvent: EventDispatcher2,
        private val logoutEvent: EventDispatcher,
        private val notificationTaskNotifier: NotificationRelay,
        private val productsManager: ProductStore,
        private val permissionManager: PermissionStore,
        private val settingsManager: SettingsRepository,
        private val preferencesManager: PermissionChecker,
        private val workTimeManager: WorkScheduler,
        private val finishWorkManager: FinishWorkManager,
        private val scheduleManager: WorkTimeStore,
        private val eventManager: EventInfoManager
) : BasePresenter<TaskView>() {

    private val disposables5 = CompositeDisposable()

    /**
     * Delegates to the base presenter's addDisposable, so these subscriptions are owned by the
     * base class rather than by the local composite disposables.
     */
    private fun Disposable.connect() = addDisposable()

    private fun SchedulerProvider.io2() = io()

    /**
     * Forwards to the imported top-level syncBufferWithMaybe, passing the receiver explicitly; the
     * four-argument call resolves to that import, not back to this three-argument extension.
     */
    private fun <T, Z> Maybe<List<T>>.syncBufferWithMaybe(
            buffer: MutableList<Z>,
            transformObject: (T) -> Z,
            action: (List<T>) -> Completable
    ) = syncBufferWithMaybe(this, buffer, transformObject, action)
    /**
     * Holds only the text-task subscription, so onNetworkChanged can drop and recreate it without
     * touching other streams.
     */
    private val textTasksDisposables = CompositeDisposable()
    /**
     * Holds the two live log pipelines; disposeTimeSheet clears it so handleTimesheetValue can
     * restart them without stacking duplicates.
     */
    private val timeSheetDisposables = CompositeDisposable()
    /**
     * Shared by sendDayLogs and uploadNotSyncedDayLogs, which run on io threads, hence the
     * synchronized wrapper; it stores day-log ids produced by the selectors below.
     */
    private val dayLogBuffer: MutableList<Long> = Collections.synchronizedList(mutableListOf())
    private val timeLogBuffer: MutableList<Long> = Collections.synchronizedList(mutableListOf())

    /**
     * Maps a day draft to the id kept in dayLogBuffer; the Upload variant below does the same for
     * the one-shot path.
     */
    private object DayIdSelector : Function1<TimeSheetTaskDraft, Long> {
        override fun invoke(timeSheetDay: TimeSheetTaskDraft): Long = timeSheetDay.id
    }

    private object TaskIdSelector : Function1<TimeSheetTask, Long> {
        override fun invoke(timeSheetTask: TimeSheetTask): Long = timeSheetTask.id
    }

    private object DayIdSelectorUpload : Function1<TimeSheetTaskDraft, Long> {
        override fun invoke(timeSheetDay: TimeSheetTaskDraft): Long = timeSheetDay.id
    }

    private object TaskIdSelectorUpload : Function1<TimeSheetTask, Long> {
        override fun invoke(timeSheetTask: TimeSheetTask): Long = timeSheetTask.id
    }

    /**
     * Registered with the product, permission and settings stores; the same instance must be
     * passed to the remove calls in onDestroy.
     */
    private val reloadAction: () -> Unit = {
        view().showEmptyState()
    }

    /**
     * Run on schedule changes: clearing the finish-work manager before subscribeOnTimeTasks gives
     * the new block listener and timetable subscription a fresh start, the same order used in
     * onTimeDifferChecked.
     */
    private val refreshAction: () -> Unit = {
        finishWorkManager.clear()
        subscribeOnTimeTasks()
        view().showEmptyState()
    }

    /**
     * The single lambda instance is both added in applyProducts and removed in onDestroy, so
     * removal matches it; "epic" goes to handleEpicValue, every other name to handleProduct, where
     * unknown names are ignored.
     */
    private val productsHandler: (List<Product>) -> Unit by lazy {
        { products ->
            for (prod in products) {
                when (prod.name) {
                    "epic" -> handleEpicValue(prod.value)
                    else -> handleProduct(prod.name, prod.value)
                }
            }
        }
    }

    private val responseHandler = object {

        // Clears the stored current task and epic ids to -1, reports the task ids from the error
        // model, sends the navigation target to the router and then closes the screen.
        fun onIncorrectAssigned(error: ServiceError) {
            prefs.currentTaskId = -1
            prefs.currentEpicId = -1
            view().showFormattedMessage(R.string.task_was_assigned_to_another_user, error.errorModel?.taskIds.contentToString())
            router.sendGetter(NavigationTarget)
            view().onBackPressed()
        }

        fun onError(description: String) {
            Log.e(javaClass.canonicalName, "Error subscribeOnCurrentTextTasks $description")
        }

        fun onSuccess(result: UpdateTasksResponseObject) {
            Log.d(javaClass.canonicalName, "GetAllCurrentTasks Text $result")
        }
    }

    /**
     * Flattens each emitted list of time sheets, regroups the items into one-second batches and
     * saves a batch only while sync is enabled; a failed save completes instead of erroring. Quiet
     * seconds yield empty batches, which still pass the filter when sync is on.
     */
    private fun sendDayLogs() {
        interactor
                .observeTimeSheets()
                .flatMapIterable { it }
                .buffer(1000L, TimeUnit.MILLISECONDS)
                .filter { isNetworkConnectedForDayLogs(it) }
                .syncBufferWithSingle(dayLogBuffer, DayIdSelector) {
                    interactor
                            .saveTimeSheets(it)
                            .onErrorComplete()
                }
                .subscribeOn(schedulers.io2())
                .subscribe({ onDayLogSent() }, { onDayLogSendError(it) })
                .addTo(timeSheetDisposables)
    }

    private fun onDayLogSent() {}

    private fun onDayLogSendError(it: Throwable) {

        it.printStackTrace()
    }

    /**
     * Same pipeline as sendDayLogs but for task logs, using timeLogBuffer and TaskIdSelector; both
     * pipelines live in timeSheetDisposables.
     */
    private fun sendTaskLogs() {
        interactor
                .getTasksStream()
                .flatMapIterable { it }
                .buffer(1000L, TimeUnit.MILLISECONDS)
                .filter { isNetworkConnectedForTaskLogs(it) }
                .syncBufferWithSingle(timeLogBuffer, TaskIdSelector) {
                    interactor
                            .saveTasks(it)
                            .onErrorComplete()
                }
                .subscribeOn(schedulers.io2())
                .subscribe({ onTaskLogSent() }, { onTaskLogSendError(it) })
                .addTo(timeSheetDisposables)
    }

    private fun onTaskLogSent() {}

    private fun onTaskLogSendError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * The batch is not inspected; the result depends only on the repository's sync flag.
     */
    private fun isNetworkConnectedForDayLogs(it: MutableList<TimeSheetTaskDraft>) =
            interactor.isSyncEnabled()

    private fun isNetworkConnectedForTaskLogs(it: MutableList<TimeSheetTask>) =
            interactor.isSyncEnabled()

    /**
     * Cancels any work with this tag before enqueueing, so repeated calls do not queue several
     * requests; the constraint holds the worker until a network connection exists.
     */
    private fun scheduleGpsWorker() {
        val workManager = WorkManager.getInstance()
        workManager.cancelAllWorkByTag(UpdateGpsSettingsWorker.workerName)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest
                .Builder(UpdateGpsSettingsWorker::class.java)
                .setConstraints(constraints)
                .addTag(UpdateGpsSettingsWorker.workerName)
                .build()
        val workRef = request as OneTimeWorkRequest
        WorkManager
                .getInstance()
                .enqueue(workRef)
    }

    /**
     * Each version event hides the progress indicator; onDestroy clears these listeners.
     */
    private fun subscribeOnReloadAction() {
        versionEvent
                .addListener {
                    view().hideProgress()
                }
    }

    /**
     * On logout, stops the event manager and cancels scheduled work before asking the view to
     * refresh.
     */
    private fun subscribeOnLogout() {
        logoutEvent.addListener {
            eventManager.stop()
            workTimeManager.cancelScheduledWork()
            view().onRefresh()
        }
    }

    private fun loadPermissionsIfNeeded() {
        // Permissions load only when the stored user count is below 1, e.g. 0.
        if (permissionManager.getUsersCount() < 1)
            permissionManager
                    .loadPermissions()
                    .subscribe()
                    .connect()
    }

    private fun loadSettingsIfNeeded() {
        // Settings versions 0 and 1 trigger a load; version 2 or higher skips it.
        if (settingsManager.getSettingsVersion() < 2)
            settingsManager
                    .loadSettings(1)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                    .connect()
    }

    private fun loadProducts() {
        productsManager
                .loadProducts()
                .subscribe({ onProductsLoaded(it) }, { onProductsLoadError(it) })
                .connect()
    }

    private fun onProductsLoaded(it: List<Product>) {

    }

    private fun onProductsLoadError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * One-shot upload of unsynced day logs through the shared dayLogBuffer; unlike sendDayLogs the
     * save is not wrapped in onErrorComplete, so a failure reaches onDayLogUploadError.
     */
    private fun uploadNotSyncedDayLogs() {
        interactor
                .getTimeSheetsStream()
                .syncBufferWithMaybe(dayLogBuffer, DayIdSelectorUpload) { interactor.saveTimeSheets(it) }
                .subscribeOn(schedulers.io2())
                .subscribe({ onDayLogUploaded() }, { onDayLogUploadError(it) })
                .connect()
    }

    private fun onDayLogUploaded() {}

    private fun onDayLogUploadError(it: Throwable) {
        it.printStackTrace()
    }

    private fun subscribeOnUnreadNotifications() {
        interactor
                .getUnreadCount()
                .subscribe({ onUnreadCount(it) }, { onUnreadCountError(it) })
                .connect()
    }

    private fun onUnreadCount(it: UnreadCount) {
        updateTasksCount(it.unreadCount)
    }

    private fun onUnreadCountError(it: Throwable) {

    }

    private fun clearDisposables() {
        disposables5.dispose()
        disposables5.clear()
    }

    private fun subscribeOnRefreshes() {
        productsManager.addUpdateListener(reloadAction)
        permissionManager.addListener(reloadAction)
        settingsManager.addListener(reloadAction)
        scheduleManager.addListener(refreshAction)
    }

    /**
     * Task-log counterpart of uploadNotSyncedDayLogs, sharing timeLogBuffer with sendTaskLogs.
     */
    private fun uploadNotSyncedTaskLogs() {
        interactor
                .observeTasks()
                .syncBufferWithMaybe(timeLogBuffer, TaskIdSelectorUpload) { interactor.saveTasks(it) }
                .subscribeOn(schedulers.io2())
                .subscribe({ onTaskLogUploaded() }, { onTaskLogUploadError(it) })
                .connect()
    }

    private fun onTaskLogUploaded() {}

    private fun onTaskLogUploadError(it: Throwable) {
        it.printStackTrace()
    }

    private fun disposeTimeSheet() {
        if (!timeSheetDisposables.isDisposed) {
            timeSheetDisposables.clear()
        }
    }

    /**
     * toBoolean is true only for "true" in any letter case, so any other value, such as "1" or "",
     * runs processLogout.
     */
    private fun handleEpicValue(value: String) {
        if (!value.toBoolean()) {
            processLogout()
        }
    }

    private fun updateTasksCount(unreadCount: Long?) {

        // A null count is treated like a non-zero one: 5 or null shows the dialog, only exactly 0
        // starts sync.
        if (unreadCount == null || unreadCount != 0L) {
            view().showDialog()
        } else {
            view().onSyncStarted()
        }

    }

    private fun handleOrderingValue(value: String) {
        if (!value.toBoolean()) {
            view().hideLoading()
        }
    }

    private fun handleProduct(propertyName: String, value: String) {

        when (propertyName) {
            "ordering" -> handleOrderingValue(value)
            "employee_timesheet" -> handleTimesheetValue(value)
        }

    }

    /**
     * With no stored products, time-sheet logging starts as if "employee_timesheet" were "true";
     * stored products are then applied through handleProduct only, so "epic" is not handled here,
     * and later updates arrive via productsHandler.
     */
    private fun applyProducts() {
        if (productsManager.getProducts2().isEmpty()) {
            handleTimesheetValue("true")
        }

        for (product in productsManager.getProducts2()) {
            handleProduct(product.name, product.value)
        }

        productsManager.addProductsListener(productsHandler)
    }

    private fun subscribeOnNotifications() {
        notificationTaskNotifier
                .subject
                .observeOn(schedulers.ui())
                .subscribe { onNotification(it) }
                .connect()
    }

    /**
     * For the two comment notification types the payload must be a non-empty LongArray or null;
     * its first element becomes the unread count, and a null payload passes null on.
     */
    private fun onNotification(it: Pair<NotificationType, Any?>) {
        when (it.first) {
            NotificationType.TASK_COMMENTS_READ, NotificationType.TASK_COMMENT_ADDED -> {
                updateTasksCount((it.second as LongArray?)?.first())
            }
            else -> {}
        }
    }

    /**
     * Each flag triggers its own view call independently, so several can fire in one call.
     */
    private fun showTabs(tasks: Boolean,
                         crm: Boolean,
                         order: Boolean,
                         notifications: Boolean) {

        if (tasks) {
            view().onSyncFinished()
        }
        if (crm) {
            view().onRetry()
        }

        if (notifications) {
            view().hideLoading()
        }

        if (order) {
            view().showContent()
        }

    }


    /**
     * The CRM tab counts as viewable if any of client, contact, asset or location may be viewed.
     * The when block picks the first allowed tab in the order tasks, CRM, order, notifications;
     * e.g. no task access but client access gives index 1, "CRMTab", and no access at all gives
     * index 4.
     */
    fun showMainTab() {
        val canViewTasks = preferencesManager.canViewTask()
        val canViewClient = preferencesManager.canViewClient()
        val canViewContact = preferencesManager.canViewContact()
        val canViewAsset = preferencesManager.canViewAsset()
        val canViewLocation = preferencesManager.canViewLocation()
        val canViewNotifications = preferencesManager.canViewCommentNotification()
        val canViewOrder = preferencesManager.canViewOrderingAccount()
        val canViewCRMTab = canViewClient || canViewContact || canViewAsset || canViewLocation

        showTabs(!canViewTasks, !canViewCRMTab, !canViewNotifications, !canViewOrder)

        when {
            canViewTasks -> view().showError(0, "tasksList")
            canViewCRMTab -> view().showError(1, "CRMTab")
            canViewOrder -> view().showError(2, "InvoiceTab")
            canViewNotifications -> view().showError(3, "NotificationTab")
            else -> view().showError(4, "ProfileResponse")
        }
    }

    /**
     * Always clears the running pipelines first, so a repeated "true" restarts them once and a
     * non-true value leaves them stopped.
     */
    private fun handleTimesheetValue(value: String) {
        disposeTimeSheet()

        if (value.toBoolean()) {
            sendDayLogs()
            sendTaskLogs()
        }
    }

    /**
     * Runs only while sync is enabled; a true result re-enqueues work events and re-subscribes
     * time tasks after clearing the finish-work manager.
     */
    private fun checkTimeDiffer() {
        if (interactor.isSyncEnabled()) {
            workTimeManager
                    .loadTimeTableWindow()
                    .subscribe({ onTimeDifferChecked(it) }, { onTimeDifferError(it) })
                    .connect()
        }
    }

    private fun onTimeDifferChecked(it: Boolean) {

        if (it) {
            workTimeManager.enqueueWorkEvents()
            finishWorkManager.clear()
            subscribeOnTimeTasks()
        }
    }

    private fun onTimeDifferError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * Runs the repository update on io and observes on the UI thread, with no result or error
     * handler.
     */
    private fun processLogout() {
        interactor
                .updateTasksForEpic(true)
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .subscribe()
                .connect()
    }

    /**
     * Same cancel-then-enqueue pattern as scheduleGpsWorker, for the time-zone worker.
     */
    private fun scheduleTimeZoneWorker() {
        val workManager = WorkManager.getInstance()

        workManager.cancelAllWorkByTag(UpdateTimeZoneWorker.workerName)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest
                .Builder(UpdateTimeZoneWorker::class.java)
                .setConstraints(constraints)
                .addTag(UpdateTimeZoneWorker.workerName)
                .build()
        val workRef = request as OneTimeWorkRequest
        WorkManager
                .getInstance()
                .enqueue(workRef)
    }

    /**
     * Each call adds another block listener and timetable subscription; apart from the first call
     * in onFirstViewAttach, callers clear finishWorkManager before calling. A block end shows
     * loading unless the repository reports FINISHED, and each timetable emission is applied as
     * schedules.
     */
    private fun subscribeOnTimeTasks() {
        finishWorkManager.addListener(object : BlockListener {
            override fun onBlockEnd() {
                if (interactor.getEventStream() != TimeSheetStatus.FINISHED)
                    view().showLoading()
            }

            override fun onBlockStart() {
                view().hideDialog()
            }
        })

        workTimeManager
                .observeTimeTable()
                .subscribe { finishWorkManager.applySchedules(it) }
                .connect()
    }

    private fun removeOldEpics() {
        interactor
                .getSettingsStream()
                .subscribe({ onRemoveOldEpicsResult(it) }, { onRemoveOldEpicsError(it) })
                .connect()
    }

    private fun onRemoveOldEpicsResult(it: Unit?) {
        Log.d(javaClass.canonicalName, "subscribeOnRemoveOldTasks  $it")
    }

    private fun onRemoveOldEpicsError(it: Throwable) {
        Log.e(javaClass.canonicalName, "Error subscribeOnRemoveOldTasks $it")
    }

    private fun removeOldTasks() {
        interactor
                .observePendingState()
                .subscribe({ logRemoveOldTasks(it) }, { logRemoveOldTasksError(it) })
                .connect()
    }

    private fun logRemoveOldTasks(it: Boolean) {
        Log.d(this.javaClass.canonicalName, "subscribeOnRemoveOldTasks  $it")
    }

    private fun logRemoveOldTasksError(it: Throwable) {
        Log.e(this.javaClass.canonicalName, "Error subscribeOnRemoveOldTasks $it")
    }

    /**
     * Releases streams, events and every listener added in this class, removing the exact
     * instances registered earlier, and calls the base class last.
     */
    override fun onDestroy() {
        textTasksDisposables.clear()
        interactor.reset()
        clearDisposables()
        versionEvent.clear()
        logoutEvent.clearListeners()
        productsManager.removeProductsListener(productsHandler)
        productsManager.removeUpdateListener(reloadAction)
        permissionManager.removeListener(reloadAction)
        settingsManager.removeListener(reloadAction)
        scheduleManager.removeListener(refreshAction)
        disposeTimeSheet()
        finishWorkManager.clear()
        super.onDestroy()
    }

    /**
     * subscribeOnNetwork runs first so the text-task stream exists before the other work. Products
     * are applied only for users who may view the ordering account; otherwise loading is hidden
     * and no product listener is added, which onDestroy's removal tolerates only if the store
     * allows removing an unknown listener.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnNetwork()
        removeOldTasks()
        removeOldEpics()
        scheduleGpsWorker()
        subscribeOnReloadAction()
        subscribeOnLogout()
        subscribeOnNotifications()
        scheduleTimeZoneWorker()
        subscribeOnUnreadNotifications()
        loadProducts()

        if (preferencesManager.canViewOrderingAccount()) {
            applyProducts()
        } else {
            view().hideLoading()
        }

        subscribeOnRefreshes()
        loadSettingsIfNeeded()
        loadPermissionsIfNeeded()
        subscribeOnTimeTasks()
    }

    /**
     * Subscribes to text tasks immediately, then reacts to every network status emission.
     */
    private fun subscribeOnNetwork() {
        subscribeOnTextTasks()

        interactor
                .observeNetworkStatus()
                .subscribe { onNetworkChanged(it) }
                .connect()
    }

    private fun onNetworkChanged(it: Int?) {
        // Dropped for every status, including -1, so with no network the text-task stream stays
        // off until a later non -1 value.
        textTasksDisposables.clear()

        // -1 means no network; anything else triggers a resync
        if (it == null || it != -1) {
            uploadNotSyncedDayLogs()
            uploadNotSyncedTaskLogs()
            subscribeOnTextTasks()
            checkTimeDiffer()
        }
    }

    private fun subscribeOnTextTasks() {
        LogUtils.logVerbose(this@MainFlowPresenter::class.java.simpleName, "subscribeOnCurrentTextTasks")

        interactor
                .getUpdateTasksStream()
                .subscribe({ onTextTasksResponse(it) }, { it.printStackTrace() })
                .addTo(textTasksDisposables)
    }

    /**
     * On failure, an incorrect assignment takes precedence over a generic error; if neither flag
     * is set nothing happens, and a null error body is logged as an empty string. On success a
     * null result is ignored.
     */
    private fun onTextTasksResponse(it: ServiceResponse<UpdateTasksResponseObject>) {
        if (!it.status) {
            val response: ServiceResponse<UpdateTasksResponseObject> = it

            when {
                response.serviceError.errorModel?.isIncorrectAssigned == true -> {
                    responseHandler.onIncorrectAssigned(it.serviceError)
                }
                response.serviceError.errorModel?.isAnyError() == true -> {
                    responseHandler.onError(response.serviceError.errorModel?.errorBody ?: "")
                }
            }
        } else {
            val response: UpdateTasksResponseObject? = it.result

            if (response != null) {
                responseHandler.onSuccess(response)
            }
        }
    }
}
