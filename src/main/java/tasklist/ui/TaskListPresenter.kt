/*
 * Drives the task list screen: it syncs tasks for the current TaskFilter over the network, streams
 * the filtered tasks and per-task update flags into the view, and reacts to push notifications and
 * task deletions. Network syncs and the notification stream are handed to the base class through
 * addDisposable. The task stream and the update-flag stream are tied to view attachment through
 * taskDisposables and listDisposables. Filter changes reload tasks, deleted-task events
 * resubscribe the task stream, and notifications either refresh the list or check whether the
 * affected tasks can be removed.
 */
package tasklist.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.access.ErrorHandler
import app.access.TaskDetailsPresenter
import app.command.CommandSender
import app.constants.RemarkView
import app.constants.TaskFilterScreen
import app.constants.WmRoute
import app.error.OptionalMessageException
import app.tasks5.TaskFilter
import app.form.model.TaskModel
import app.model.NotificationType
import app.navigation.screens.ProductStore
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import notification2.EventDispatcher
import notification2.IdsListener
import notification2.NotificationRelay
import notification2.getSubject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

/**
 * Presenter for [TaskListFragment].
 */
class TaskListPresenter constructor(
    private val tasksListInteractor: TaskViewModel,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val notificationTaskNotifier: NotificationRelay,
    private val productsManager: ProductStore,
    private val taskDeletedNotifier: EventDispatcher,
    private val taskFilter: TaskFilter,
) :
    TaskDetailsPresenter<TaskListView>(
        tasksListInteractor,
        router,
        schedulers,
        errorHandler
    ) {

    /**
     * Holds only the update-flag subscription from subscribeToAvailability; it is cleared on
     * detachView.
     */
    private val listDisposables = CompositeDisposable()
    /**
     * Holds only the task-list subscription. clear() rather than dispose() keeps it reusable, so
     * subscribeToTasks can add to it again after a clear.
     */
    private val taskDisposables = CompositeDisposable()
    /**
     * Created on first access in onFirstViewAttach; the same instance must be passed to
     * removeListener in onDestroy.
     */
    private val filterListener by lazy {
        TaskFilterListener()
    }
    private val taskDeletedListener = object : IdsListener {
        // On deleted ids it drops the current task stream and opens a fresh one for the same
        // filter; the ids themselves are not used.
        override fun onIdsChanged(ids: List<Long>) {
            clearSubscriptions()
            subscribeToTasks()
        }


    }

    /**
     * Each attach opens new task and update-flag streams and detachView clears both, so attach and
     * detach must alternate to avoid duplicate subscriptions.
     */
    override fun attachView(view: TaskListView) {
        super.attachView(view)
        subscribeToTasks()
        subscribeToAvailability()
    }

    override fun detachView(view: TaskListView) {
        super.detachView(view)
        clearSubscriptions()
        listDisposables.clear()
    }

    /**
     * Tracks the start of task creation and opens the task creation screen.
     *
     */
    fun openNewTask() {
        // Records the analytics event before navigating to RemarkView.
        AnalyticsManager.getInstance().track(
            AnalyticsEvent(
                "task creation started"
            )
        )
        router.sendProperty(
            RemarkView
        )
    }

    /**
     * Unregisters the filter and deleted-task listeners so they stop calling into this presenter,
     * and asks App to clear the screen's component before the base cleanup runs.
     */
    override fun onDestroy() {
        taskFilter.removeListener(filterListener)
        App.instance.clearTaskListIndividualComponentReset()
        clearSubscriptions()
        taskDeletedNotifier.removeListener(
            taskDeletedListener
        )
        super.onDestroy()
    }

    /**
     * Runs once for the first view: it starts the network sync, the notification stream and both
     * listeners, while the task streams are opened on each attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTasks()
        observeNotifications()
        taskFilter.addListener(filterListener)
        registerDeletedListener()

    }

    /**
     * Triggered by swipe-to-refresh or by a created/cancelled notification. Without network it
     * hides the spinner at once; otherwise doFinally hides it after success or error.
     */
    fun refreshTasks() {
        if (tasksListInteractor.isNetworkAvailable()) {
            val d = tasksListInteractor.syncTasksForFilter(
                taskFilter
            )
                .doFinally { showEmptyState() }
                .subscribe({ onRefreshComplete() }) { onThrowable(it) }
            addDisposable(d)
        } else {
            view().hideRefresh()
        }
    }

    /**
     * Loads the task list, showing progress while loading.
     *
     */
    private fun loadTasks() {
        // With no network nothing is loaded and no progress is shown; the stream from
        // subscribeToTasks is unaffected.
        if (tasksListInteractor.isNetworkAvailable()) {
            val d = tasksListInteractor.syncTasksForFilter(
                taskFilter
            )
                .doOnSubscribe {
                    showLoadingStart(it)
                }
                .doFinally { hideLoadingEnd() }
                .subscribe({ onLoadComplete() }) { handleLoadError(it) }
            addDisposable(d)
        }
    }

    /**
     * Registers the listener for deleted tasks.
     */
    private fun registerDeletedListener() {
        taskDeletedNotifier.addListener(
            taskDeletedListener
        )
    }
    /**
     * Subscribes to task state changes.
     *
     */
    private fun subscribeToAvailability() {
        // Each emission pairs a task id with a flag; handleAvailability decides how the flag is
        // applied.
        val disposable = tasksListInteractor.observeUpdatedTaskIds()
            .subscribe({
                handleAvailability(it)
            }, {
                handleFilterError(it)
            })
        disposable
            .addTo(
                listDisposables
            )
    }

    private fun handleFilterError(throwable: Throwable) {
        errorHandler.handleError(
            throwable
        ) {
            view().showErrorMessage(
                it
            )
        }
    }

    private fun handleAvailability(it: Pair<Long, Boolean>) {
        // A flag of true marks the task as uploading in the adapter, and false clears the mark;
        // for example, (42, false) calls notifyTaskRemoved(42).
        if (it.second) {
            view().notifyTaskChanged(
                it.first
            )
        } else {
            view().notifyTaskRemoved(
                it.first
            )
        }
    }

    /**
     * Subscribes to task list changes.
     *
     */
    private fun subscribeToTasks() {
        // doOnNext runs before the subscriber, so contacts are cleared before applyTaskUpdate
        // shows the list.
        val disposable = tasksListInteractor.getTasksByFilter(
            taskFilter
        )
            .doOnNext { applyLoadedTasks(it) }
            .subscribe({ applyTaskUpdate(it) }) { handleInfoError(it) }
        disposable
            .addTo(
                taskDisposables
            )
    }

    private fun applyLoadedTasks(tasks: List<TaskModel>) {
        clearAssignees(tasks)
    }

    private fun applyTaskUpdate(tasks: List<TaskModel>) {
        applyTasks(tasks)
    }

    private fun handleInfoError(throwable: Throwable) {
        errorHandler.handleError(
            throwable
        ) {
            view().showErrorMessage(
                it
            )
        }
    }

    private fun clearAssignees(tasks: List<TaskModel>) {
        // When contact management is disabled, every task's contacts are replaced in place with an
        // empty list, which changes the emitted models themselves.
        if (!isContactManagementEnabled()) {
            tasks.forEach { it.contacts = ArrayList() }
        }
    }

    // Contact management counts as enabled unless its product value says otherwise
    private fun isContactManagementEnabled(): Boolean {
        // A missing entry or null value counts as enabled. Otherwise Kotlin's toBoolean is true
        // only for "true" in any letter case, so "TRUE" enables, while "false", "1" or "yes"
        // disable.
        val value = productsManager.getProducts2()
            .firstOrNull { it.name == "contact_management" }
            ?.value
        return value?.toBoolean() ?: true
    }

    /**
     * Clears the task list subscriptions.
     *
     */
    private fun clearSubscriptions() {
        // Only the task stream is cleared; the update-flag stream in listDisposables keeps
        // running.
        taskDisposables.clear()
    }

    /**
     * Subscribes to task notifications from [NotificationRelay].
     */
    private fun observeNotifications() {
        // observeOn moves handling to the main thread because handleNotification touches the view
        // and starts UI work.
        val d = notificationTaskNotifier.getSubject()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { handleNotification(it) }
        addDisposable(d)
    }

    private fun handleNotification(it: Pair<NotificationType,
            LongArray?>) {
        val notificationType = it.first
        val ids = it.second
        // Only a null or true filter value lets created/cancelled notifications refresh the list;
        // with false they fall through to the removal and deletion checks.
        val currentFilter = tasksListInteractor.getFilterValue()
        // Branches are tried in order and only the first match runs; in the removal and deletion
        // branches, a notification with null ids does nothing.
        when {
            NotificationType.isTaskCreatedOrCancelled(
                notificationType
            ) && (currentFilter == null || currentFilter) -> {
                clearCache()
                refreshTasks()
            }
            NotificationType.isTaskRemoval(
                notificationType
            )
            -> {
                if (ids != null) {
                    // Checks the ids and shows progress meanwhile. On success the relay is reset
                    // and a message lists the ids, so ids 12 and 15 give "[12, 15]".
                    tasksListInteractor.checkTasksRemovable(
                                ids
                            )
                        .observeOn(
                                schedulers.ui()
                            )
                        .doOnSubscribe { showAssignLoading(it) }
                        .doFinally { hideLoadingOnFinish() }
                        .subscribe({ onAssignedElsewhere(ids, it) },
                            { onAssignError(it) })
                }
            }
            NotificationType.isTaskDeleted(
                notificationType
            )
            -> {
                if (ids != null) {
                    // Same check as the removal branch, but success only resets the relay and
                    // shows no message.
                    tasksListInteractor.checkTasksRemovable(
                                ids
                            )
                        .observeOn(
                                schedulers.ui()
                            )
                        .doOnSubscribe { showLoading(it) }
                        .doFinally { hideLoading() }
                        .subscribe(
                            { onAssignSuccess(it) },
                            { onDeleteError(it) })
                }
            }
        }
    }

    private fun showAssignLoading(disposable: Disposable) {
        view().setLoading(true)
    }

    private fun hideLoadingOnFinish() {
        view().setLoading(false)
    }

    private fun showLoading(disposable: Disposable) {
        view().setLoading(true)
    }

    private fun hideLoading() {
        view().setLoading(false)
    }

    private fun onAssignSuccess(it: List<Boolean>) {
        notificationTaskNotifier.reset()
    }

    private fun onDeleteError(it: Throwable) {
        it.printStackTrace()
        errorHandler.handleError(
            it
        ) {
            view().showErrorMessage(
                it
            )
        }
    }

    private fun onAssignedElsewhere(
        ids: LongArray,
        tasks: List<Boolean>
    ) {
        notificationTaskNotifier.reset()
        view().showFormattedMessage(
            R.string.task_was_assigned_to_another_user,
            ids.contentToString()
        )
    }

    private fun onAssignError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(
            e
        ) {
            view().showErrorMessage(
                it
            )
        }
    }


    /**
     * Marks tasks updated by a push notification and displays them.
     *
     * @param tasks model items
     */
    private fun applyTasks(tasks: List<TaskModel>) {
        // Reads the relay's latest value rather than a new emission, so the flags come from
        // whichever notification was last published; null counts as NONE.
        val notification =
            notificationTaskNotifier
                .getSubject()
                .getValue() as Pair<NotificationType, LongArray?>?

        val type = notification?.first ?: NotificationType.NONE
        if (NotificationType.isTaskCreatedOrCancelled(
                type)) {
            // Flags each task whose id appears in the notification ids: with ids [5, 7] and tasks
            // 5 and 6, only task 5 gets isUpdatedByPush.
            tasks.forEach { next ->
                (
                        notificationTaskNotifier.getSubject()
                            .getValue() as Pair<NotificationType, LongArray?>?
                        )?.second?.forEach {
                            if (next.taskId == it) {
                                next.isUpdatedByPush = true
                            }
                        }
            }
        }

        // A null or true value replaces the adapter contents via showTasks; false appends via
        // showFilteredTasks.
        when (tasksListInteractor.getFilterValue()) {
            null -> view().showTasks(tasks)
            true -> view().showTasks(tasks)
            false -> view().showFilteredTasks(tasks)
        }
    }

    private fun clearCache() {
        tasksListInteractor.clearTaskSearch()
    }

    /**
     * The fragment reads this when it first builds its adapter, to mark those ids as uploading.
     */
    fun getSelectedIds() = tasksListInteractor.getSelectedTaskIds()

    /**
     * Returns whether the task filter is active.
     *
     */
    fun isFilterActive() = taskFilter.isActive()

    /**
     * Opens the task filter screen.
     *
     */
    fun openFilter() {
        router.sendProperty(
            TaskFilterScreen(
                taskFilter, true
            )
        )
    }

    fun openTaskList() {
        router.sendProperty(
            WmRoute
        )
    }

    private fun handleLoadError(it: Throwable) {
        it.printStackTrace()
        // OptionalMessageException is only logged. Any other error goes to the error handler,
        // whose callback passes a message to the view.
        if (it !is OptionalMessageException) errorHandler.handleError(
            it
        ) {
            view().showErrorMessage(
                it
            )
        }
    }

    private fun onThrowable(it: Throwable) {
        it.printStackTrace()
        errorHandler.handleError(
            it
        ) {
            view().showErrorMessage(
                it
            )
        }
    }

    private fun onLoadComplete() {

    }

    /**
     * Stops the refresh spinner; it runs from refreshTasks' doFinally after success or error.
     */
    private fun showEmptyState() {
        view().hideRefresh()
    }

    private fun showLoadingStart(disposable: Disposable) {
        view().setLoading(true)
    }

    private fun hideLoadingEnd() {
        view().setLoading(false)
    }

    private fun onRefreshComplete() {

    }

    /**
     * Listens for updates to the filter
     *
     */
    inner class TaskFilterListener : app.tasks5.TaskFilterListener {
        /**
         * Reloads from the network for the new filter, then tells the view whether the filter is
         * now active; the fragment forwards this to its parent's filter callback.
         */
        override fun onFilterChanged() {
            loadTasks()
            view().updateFilterState(
                taskFilter.isActive()
            )
        }
    }
}
