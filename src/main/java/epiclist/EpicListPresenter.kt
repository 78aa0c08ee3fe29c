/*
 * Drives the epic list screen. Attaching a view starts a subscription to the filtered epics that
 * marks push-updated ones and shows them. onStart, filter changes, pull-to-refresh and EPIC_ADDED
 * notifications each trigger loadEpics, which asks the loader to create epics for the filter's
 * range. The list and load subscriptions go into disposables3, cleared on detachView; the filter
 * listener is added in onStart and removed in onDestroy.
 */
package epiclist

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.EpicRoute
import app.constants.RemarkView
import app.constants.TaskFilterRoute
import app.constants.VmRoute
import app.tasks5.TaskFilter
import app.tasks5.TaskFilterListener
import app.form.model.EpicModel
import app.model.NotificationType
import app.navigation.screens.ProductStore
import app.tasks2.TaskListLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import notification2.NotificationRelay
import notification2.getSubject
import aldalia.com.aldalia.App

class EpicListPresenter(
    private val router: CommandSender,
    private val epicListInteractor: TaskListLoader,
    private val errorHandler: ErrorHandler,
    private val notificationTaskNotifier: NotificationRelay,
    private val productsManager: ProductStore,
    private val taskFilter: TaskFilter,
) : BasePresenter<EpicListView>() {

    private val disposables3 = CompositeDisposable()


    /**
     * This is the only place showEpics is called, so loads from loadEpics reach the screen only if
     * this stream emits again.
     */
    private fun subscribeToEpics() {
        epicListInteractor.getFilteredEpics(taskFilter)
            .doOnNext { epics -> markSelectedEpics(epics) }
            .subscribe({ epics ->
                view.showEpics(epics)
            }, { throwable ->
                throwable.printStackTrace()
            })
            .addTo(disposables3)
    }

    /**
     * Uses the last notification held by the subject. Example: value (EPIC_ADDED, [5, 9]) with
     * epics 3 and 5 sets isUpdatedByPush on epic 5 only; other types, a null id array or no value
     * flag nothing, and flags already set are not cleared here.
     */
    private fun markSelectedEpics(epics: List<EpicModel>) {
        val notificationTask: Pair<NotificationType, LongArray?>? =
            notificationTaskNotifier.getSubject().value
        val notificationType: NotificationType? = notificationTask?.first
        if (notificationType == NotificationType.EPIC_STATUS || notificationType == NotificationType.EPIC_ADDED) {
            for (epic in epics) {
                val notificationEpicIds: LongArray? = notificationTask?.second
                if (notificationEpicIds != null) {
                    for (notificationEpicId in notificationEpicIds) {
                        if (epic.epicId == notificationEpicId) {
                            epic.isUpdatedByPush = true
                        }
                    }
                }
            }
        }
    }

    /**
     * showFullLoading picks the full overlay: true from onStart and filter changes, false from
     * pull-to-refresh and push notifications.
     */
    private fun loadEpics(showFullLoading: Boolean) {
        if (epicListInteractor.isNetworkAvailable()) {
            // epics are loaded unless the "epic" product is explicitly switched off
            val product =    productsManager.getProducts2().find { it.name == "epic" }?.value?.toBoolean()
            // String.toBoolean is true only for "true" ignoring case, so a missing product or null
            // value loads, while "false" or any other text skips the load.
            if (product ?:true) {
                epicListInteractor.createEpicsInRange(taskFilter)
                    .doOnSubscribe { view.setLoading(showFullLoading) }
                    .doFinally {
                        // Runs on success, error or disposal, so both the overlay and the refresh
                        // spinner always stop.
                        view.setLoading(false)
                        view.hideRefreshing()
                    }
                    .subscribe({
                    }, { throwable ->
                        throwable.printStackTrace()
                        errorHandler.handleError(throwable) { view.showError(it) }
                    })
                    .addTo(disposables3)
            }
        } else {
            // Offline there is no load to finish, so the pull-to-refresh spinner is stopped here
            // instead.
            view.hideRefreshing()
        }
    }


    fun subscribeToNotifications() {
        // If the subject already holds a notification, that held item is the first emitted and is
        // skipped, so only notifications arriving after this call can trigger a reload.
        val hasValue = notificationTaskNotifier.getSubject().hasValue()
        notificationTaskNotifier.getSubject()
            .skip(if (hasValue) 1 else 0)
            .subscribe({ task ->
                if (task.first == NotificationType.EPIC_ADDED) {
                    loadEpics(false)
                }
            })
            .addDisposable()
    }

    override fun onDestroy() {
        taskFilter.removeListener(reloadListener)
        App.instance.clearEpicListComponent()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        loadEpics(true)
        taskFilter.addListener(reloadListener)
    }

    override fun attachView(view: EpicListView) {
        super.attachView(view)
        subscribeToEpics()
    }

    override fun detachView(view: EpicListView) {
        super.detachView(view)
        // Clearing drops the epic stream and any running load; the next attachView subscribes
        // again.
        disposeSubscriptions()
    }

    fun onAddTaskClicked() {
        AnalyticsManager.getInstance().track(
            AnalyticsEvent("task creation started")
        )
        router.sendProperty(RemarkView)
    }

    /**
     * One lazily created instance, so onDestroy removes the same object onStart added.
     */
    private val reloadListener by lazy { ReloadListener() }

    private fun disposeSubscriptions() {
        disposables3.clear()
    }

    fun isFilterActive() = taskFilter.isActive()

    inner class ReloadListener : TaskFilterListener {
        override fun onFilterChanged() {
            loadEpics(true)
        }
    }

    fun openEpicDetails(epicId: Long) {
        router.sendProperty(EpicRoute(epicId))
    }

    fun openFilter() {
        router.sendProperty(TaskFilterRoute(taskFilter))
    }

    fun openEpicCreation() {
        router.sendProperty(VmRoute)
    }

    fun reloadEpics() {
        loadEpics(false)
    }


}
