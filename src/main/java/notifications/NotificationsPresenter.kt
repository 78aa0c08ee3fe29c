/*
 * Drives the notifications screen: it loads notifications in pages of 20, keeps the latest paging
 * result and decides where a tapped notification leads. onStart subscribes to task-change events
 * and to network state, and both can trigger a refresh. Every subscription is registered through
 * addDisposable. Page requests run on the io scheduler and deliver their results on the main
 * thread, where the viewState calls happen.
 */
package notifications

import app.access.BasePresenter
import app.access.ErrorHandler
import app.model.NotificationType
import app.navigation.screens.ProductsManager
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.command.CommandSender
import notification.NotificationsInteractor
import notification2.NotificationTaskNotifier
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification

class NotificationsPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val notificationInteractor: NotificationsInteractor,
    private val notificationTaskNotifier: NotificationTaskNotifier,
    private val productsManager: ProductsManager
) : BasePresenter<NotificationsView>() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * The last page response; its count feeds getTotalCount and its next value feeds loadNextPage.
     * It stays null until a page arrives, so getTotalCount returns 0 and loadNextPage requests
     * page 1.
     */
    private var pagingResult: PagingResult<List<Notification>>? = null

    /**
     * The loading indicator is shown on subscribe and hidden after either success or error;
     * failures go to handleError and success goes to the caller's onSuccess.
     */
    private fun loadPage(pageId: Int, onSuccess: (PagingResult<List<Notification>>) -> Unit) {
        val observable = notificationInteractor.getNotifications(PAGE_SIZE, pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribe({ onSuccess(it) }, { handleError(it) })

        addDisposable(observable)
    }

    /**
     * The list is cleared at once, then page 1 replaces it when it arrives, and pagingResult is
     * overwritten with that page's result.
     */
    fun refresh() {
        viewState.clearNotifications()
        loadPage(1) { result ->
            setPagingResult(result)
            viewState.showNotifications(result.result)
        }
    }

    /**
     * When no result exists yet or its next is null, page 1 is requested and its items are
     * appended to the list.
     */
    fun loadNextPage() {
        loadPage(pagingResult?.next ?: 1) { result ->
            setPagingResult(result)
            viewState.appendNotifications(result.result)
        }
    }

    fun openNotification(taskId: Long) {
        // Opening is allowed unless the "task_comment" product is explicitly switched off
        val notificationsEnabled = productsManager.getProducts().find { it.name == "task_comment" }

        // toBoolean is true only for the text "true" in any letter case, so "TRUE" allows opening,
        // while "1" or "false" shows the disabled message; a missing product or null value also
        // allows it.
        if (notificationsEnabled?.value == null || notificationsEnabled.value?.toBoolean()!!) {
            // The error handler is empty, so if hasTask fails there is no analytics event and no
            // navigation.
            val observable = notificationInteractor.hasTask(taskId)
                .subscribe({
                    AnalyticsManager.getInstance().track(
                        AnalyticsEvent(
                            "notification pressed",
                            listOf(
                                EventProperty("id", taskId.toString()),
                                EventProperty("source", "notifications_tab")
                            )
                        )
                    )
                    // A true result opens the task screen; otherwise the same id goes to backlog
                    // detail with argument 2.
                    if (it) {
                        viewState.openTask(taskId)
                    } else {
                        viewState.navigateToBacklogDetail(taskId, 2)
                    }
                }, {})

            addDisposable(observable)
        } else {
            viewState.showErrorResource(R.string.notification_feature_disabled)
        }

    }

    override fun onStart() {
        super.onStart()
        observeTaskChanges()

        startPolling()
    }

    private fun startPolling() {
        val observable = notificationInteractor.subscribeNetworkState()
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A network state of -1 shows the banner, and any other value, including null,
                // refreshes the list and hides it. The one-second debounce means only the last
                // state in a burst of quick changes acts.
                if (it != null && it == -1) {
                    viewState.showNoInternet()
                } else {
                    refresh()
                    viewState.hideNoInternet()
                }
            }

        addDisposable(observable)
    }

    private fun observeTaskChanges() {
        val observable = notificationTaskNotifier.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only comment-added and comments-read events reload the list; other notification
                // types are ignored here.
                if (it.first == NotificationType.TASK_COMMENT_ADDED
                    || it.first == NotificationType.TASK_COMMENTS_READ
                ) {
                    refresh()
                }
            }
        addDisposable(observable)
    }


    private fun handleError(throwable: Throwable) {
        // An IOException is shown as the offline banner; any other error goes to ErrorHandler,
        // which supplies the message for showError.
        if (throwable is IOException) viewState.showNoInternet()
        else errorHandler.handleError(throwable) {
            viewState.showError(it)
        }
    }


    private fun setPagingResult(result: PagingResult<List<Notification>>) {
        pagingResult = result
    }

    fun getTotalCount(): Int {
        return pagingResult?.count ?: 0
    }

    fun navigateBack() {
        router.sendReset()
    }
}
