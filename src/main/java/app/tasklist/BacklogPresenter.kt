/*
 * Shows a paged backlog of tasks. It fetches pages of SimpleTask through the interactor, using the
 * shared TaskFilter and the current CRM selection, and pushes them into BacklogView. Three things
 * trigger a reload: filter changes, selection events from backlogFilterManager, and
 * planned-datetime notifications. All three go through refresh, which clears the list and loads
 * page 1. lastPage keeps the latest result, which gives the next page number and the total count.
 * Listeners and the notification subscription are set up in onFirstViewAttach, and the two
 * listeners are removed in onDestroy. Navigation methods send route objects through CommandSender.
 */
package app.tasklist

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.FilterRoute
import app.constants.RemarkView
import app.constants.TaskTabRoute
import app.constants.UmRoute
import app.crm2.CrmTaskFilter
import app.model.NotificationType
import app.navigation.screens.ObserverNotifier
import notification2.NotificationRelay
import notification2.getSubject
import app.task.TaskListInteractor
import app.tasks5.TaskFilter
import app.tasks5.TaskFilterListener
import java.util.Date
import kotlin.collections.first
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import io.reactivex.android.schedulers.AndroidSchedulers

class BacklogPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val backlogListInteractor: TaskListInteractor,
    private val notificationTaskNotifier: NotificationRelay,
    private val taskFilter: TaskFilter,
    private val backlogFilterManager: ObserverNotifier
) : BasePresenter<BacklogView>() {

    /**
     * Latest page received by either refresh or loadNextPage; its next drives loadNextPage and its
     * count drives getTotalCount. It stays null until a fetch succeeds.
     */
    private var lastPage: PagingResult<List<SimpleTask>>? = null
    /**
     * Passed to getTasks on every fetch; set by selectionListener and cleared in detachView.
     */
    private var selectedTask: CrmTaskFilter? = null

    /**
     * The filter is reset before refresh runs, so the reload uses page 1 and start and end dates
     * of the current moment rather than the old range.
     */
    private val selectionListener: (CrmTaskFilter) -> Unit = { crmTaskFilter ->
        selectedTask = crmTaskFilter
        taskFilter.currentPage = 1
        taskFilter.setStartDate(Date())
        taskFilter.setEndDate(Date())
        viewState.onSelectionChanged()
        refresh()
    }

    /**
     * Created once by lazy, so the object removed in onDestroy is the same one added in
     * onFirstViewAttach.
     */
    private val refreshListener: TaskFilterListener by lazy {
        object : TaskFilterListener {
            override fun onFilterChanged() {
                refresh()
            }
        }

    }

    /**
     * Runs only on the first attach, so re-attached views do not register the listeners or the
     * subscription a second time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        taskFilter.addListener(refreshListener)
        subscribeToNotifications()
        backlogFilterManager.addListener(selectionListener)
    }

    /**
     * After a detach, fetches go out without a selection until selectionListener delivers a new
     * one.
     */
    override fun detachView(view: BacklogView) {
        super.detachView(view)
        selectedTask?.run {
            selectedTask = null
        }
    }

    /**
     * Unregisters the filter listener and clears the backlog component held by App before the base
     * teardown; the selection listener is removed after it.
     */
    override fun onDestroy() {
        taskFilter.removeListener(refreshListener)
        App.instance.clearBacklogListComponent()
        super.onDestroy()
        backlogFilterManager.removeListener(selectionListener)
    }

    fun hasActiveFilter() = taskFilter.isActive()

    /**
     * Returns 0 until a page has loaded.
     */
    fun getTotalCount() = lastPage?.count ?: 0

    fun refreshUnlessLoaded(isLoaded: Boolean) {
        if (!isLoaded) refresh()
    }

    /**
     * The list is cleared before the fetch, so if the network is unavailable and fetchPage does
     * nothing, the list stays empty. The result replaces lastPage.
     */
    fun refresh() {
        viewState.clearList()
        fetchPage(1) { data ->
            lastPage = data
            viewState.showTasks(data.result)
        }
    }

    /**
     * When no page has loaded yet, it asks for page 1. Otherwise it uses the next value from
     * lastPage; for example, with next = 2 it fetches page 2 and appends it.
     */
    fun loadNextPage() {
        fetchPage(lastPage?.next ?: 1) { data ->
            lastPage = data
            viewState.appendTasks(data.result)
        }
    }

    /**
     * The analytics event is tracked before the creation screen is opened.
     */
    fun openTaskCreation() {
        AnalyticsManager.getInstance().track(AnalyticsEvent(TASK_CREATION_STARTED))
        router.sendProperty(RemarkView)
    }

    fun openTaskDetail(taskId: Long) {
        router.sendProperty(TaskTabRoute(taskId))
    }

    fun openSearch() {
        router.sendProperty(UmRoute)
    }

    fun openFilter() {
        router.sendProperty(FilterRoute(taskFilter))
    }

    /**
     * With no network, nothing happens: no loading state, no callback and no error. Otherwise
     * loading shows on subscribe and doFinally hides it after success, error or disposal. Pages
     * are PAGE_SIZE items long.
     */
    private fun fetchPage(pageNumber: Int, onResult: (PagingResult<List<SimpleTask>>) -> Unit) {
        if(backlogListInteractor.isNetworkAvailable()) {
            backlogListInteractor
                .getTasks(PAGE_SIZE, pageNumber, taskFilter, selectedTask)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe(
                    { onResult(it) },
                    { onFetchError(it) }
                )
                .addDisposable()
        }
    }

    /**
     * Events are observed on the main thread because onNotification calls refresh, which updates
     * the view.
     */
    private fun subscribeToNotifications() =
        notificationTaskNotifier
            .getSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNotification(it) }
            .addDisposable()

    /**
     * Only TASK_CHANGE_PLANNED_DATETIME with a non-null id array causes a reload; every other type
     * is ignored.
     */
    private fun onNotification(pair: Pair<NotificationType, LongArray?>) {
        val (type, ids) = pair
        val isTaskPlannedDateTimeChanged =
            type == NotificationType.TASK_CHANGE_PLANNED_DATETIME && ids != null

        if (isTaskPlannedDateTimeChanged) {
            ids!!.first()
            refresh()
        }
    }

    /**
     * Prints the stack trace, then lets ErrorHandler produce the message the view displays.
     */
    private fun onFetchError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) { msg ->
            viewState.showError(msg)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val TASK_CREATION_STARTED = "task creation started"
    }

}
