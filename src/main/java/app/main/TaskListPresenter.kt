/*
 * Drives the main task screen by turning permissions, connectivity, product flags, time-sheet
 * status and task counts into MainView calls, and sends task navigation through the CommandSender.
 * attachView runs subscribePermissions first, so the blocked flag is set before
 * subscribeConnectionState can emit into showNetworkAvailability. Most subscriptions go through
 * addDisposable, while the work-status one sits in disposables4, which destroyView clears together
 * with removing the products listener.
 */
package app.main

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.TaskLinkRequest
import app.constants.TaskStatusTabRoute
import app.constants.TaskTabRoute
import app.model.device.DevicePushRegistrationResponse
import app.navigation.screens.ProductStore
import app.presenter.provider.TaskNotificationPresenter
import app.schedule.AppHolder
import app.schedule.SchedulerProvider
import app.taskscreen.TimeSheetStatus
import app.tasks.ui.TaskNavigation
import app.tasks.ui.TaskViewModel
import app.tasks3.DateFormatCache
import app.util3.LogUtils
import connectivity.ConnectionState
import notification2.NotificationRelay
import pushregistration.RegisterCallback
import pushregistration.RegisterPushUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.remote.ServiceError

class TaskListPresenter(
    private val router: CommandSender,
    private val pushUseCase: RegisterPushUseCase,
    private val telephonyManagerWrapper: AppHolder,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val interactor: TaskViewModel,
    private val selectedDateUseCase: DateFormatCache,
    private val notificationTaskNotifier: NotificationRelay,
    private val productsManager: ProductStore,
    private val preferencesManager: PermissionChecker
) : BasePresenter<MainView>() {

    /**
     * Holds only the work-status subscription; the other subscriptions are handed to
     * addDisposable.
     */
    private val disposables4 = CompositeDisposable()
    /**
     * Kept in a property so the same function object is passed to addProductsListener and later to
     * removeProductsListener.
     */
    private val productsListener: (List<Product>) -> Unit by lazy {
        { productsList: List<Product> ->
            productsList.forEach {
                updateProduct(it.name, it.value)
            }
        }
    }
    private val deviceTokenCallback = DeviceTokenCallback()
    /**
     * True when any of the four permissions checked in subscribePermissions is missing;
     * showNetworkAvailability then leaves the online and offline state untouched.
     */
    private var blocked: Boolean = false

    override fun attachView(view: MainView) {
        super.attachView(view)
        subscribePermissions()
        subscribeConnectionState()
        subscribeProducts()
        checkWorkStatusLogPermission()
        subscribeWorkStatus()
    }

    override fun detachView(view: MainView) {
        notificationTaskNotifier.reset()
        super.detachView(view)
    }

    override fun destroyView(view: MainView) {
        productsManager.removeProductsListener(productsListener)
        disposables4.clear()
        super.destroyView(view)
    }

    override fun onDestroy() {
        notificationTaskNotifier.reset()
        releaseInteractor()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeState()
        subscribeNetworkState()
        subscribeBadgeCount()
    }

    /**
     * True shows the content and false hides it; the loader is switched separately through
     * showLoading and hideLoading.
     */
    fun toggleProgress(visible: Boolean) {
        if (visible) view.showContent() else view.hideContent()
    }

    /**
     * A move from orig to flag into the finished or break state is not saved here; the pause
     * dialog is shown instead, and every other change is saved at once.
     */
    fun onDayTimeChanged(orig: Int, flag: Int) {
        if (interactor.isTransitionToFinished(orig, flag) || interactor.isTransitionToBreak(orig, flag)) {
            showPauseDialog()
        } else saveDayTime(orig, flag)
    }

    private fun showPauseDialog() {
        view.showPauseDialogInfo(interactor.getCurrentTaskId(), interactor.getCurrentTaskDescription(), R.string.pause_dialog_info_to_start)
    }

    private fun saveDayTime(orig: Int, status: Int) {
        val disposable = interactor.saveTimeSheetStatus(orig, status)
            .subscribe({ view.showWorkStatus(TimeSheetStatus.findById(status)) }, {
                errorHandler.handleError(it, { view.showError(it) })
            })
        addDisposable(disposable)
    }

    fun openTask(id: Long, position: Int) {
        // The result destructures into a TaskNavigation value and a task; only the non-current
        // case uses the task, sending its status and the list position in a TaskStatusTabRoute.
        val disposable = interactor.getNavigationForTask(id)
            .subscribe({ (first, second) ->
                if (first == TaskNavigation.NAVIGATE_TO_CURRENT_TASK) {
                    router.sendAll(TaskLinkRequest("", position, null))
                } else {
                    val task = second
                    router.sendAll(TaskStatusTabRoute(task, task.status, position))
                }
            }, {
                // A NullPointerException gets the generic error message; every other error goes
                // through the ErrorHandler.
                when (it) {
                    is NullPointerException -> view.showGenericError()
                    else -> errorHandler.handleError(it, { view.showError(it) })
                }
            })

        addDisposable(disposable)
    }

    fun navigateBack() {
        router.sendNullAndReset()
    }

    fun showLoading() {
        view.showLoader()
    }

    fun hideLoading() {
        view.hideLoader()
    }

    /**
     * Unlike openTask, which uses sendAll, this route goes out through sendProperty.
     */
    fun openTaskDetailPage(taskId: Long, position: Int, visible: Boolean) {
        router.sendProperty(TaskTabRoute(taskId, position, visible))
    }

    private fun subscribeNetworkState() {
        // Emissions are moved to the UI scheduler before they reach the view; an error is only
        // logged and ends the stream.
        val disposable =
            interactor.observeNetworkState()
                .observeOn(schedulers.ui())
                .subscribe({
                    applyNetworkTypeChanges(it)
                }, {
                    Log.e("subscribeNetworkState", "error", it)
                })

        addDisposable(disposable)
    }

    /**
     * Without canViewEpic, epic is shown as disabled and no listener is added. Otherwise the
     * current products are applied first, and later changes arrive through productsListener.
     */
    private fun subscribeProducts() {
        if (preferencesManager.canViewEpic()) {
            productsManager.getProducts2().forEach {
                updateProduct(it.name, it.value)
            }
            productsManager.addProductsListener(productsListener)
        } else {
            view.showEpicDisabled()
        }
    }

    private fun subscribeState() {
        interactor.clearNetworkCache()
    }

    fun registerDeviceToken(token: String) {
        pushUseCase.register(token, deviceTokenCallback)
    }

    /**
     * Only a product named epic has an effect; any other name, and null, is ignored.
     */
    private fun updateProduct(name: String?, value: String?) {
        when (name) {
            "epic" -> updateEpic(value)
        }
    }

    private fun updateEpic(value: String?) {
        // On a nullable String this is true only for "true" in any letter case, so null or any
        // other text shows epic as disabled.
        val isEpicAvailable = value.toBoolean()
        if (isEpicAvailable) {
            view.showEpicEnabled()
        } else {
            view.showEpicDisabled()
        }
    }

    private fun subscribePermissions() {
        // Without any of these permissions the screen stays in the offline state
        blocked = !(preferencesManager.canAddTask()
            && preferencesManager.canViewClient()
            && preferencesManager.canViewLocation()
            && preferencesManager.canViewForm())

        // Only the offline state is set here; when nothing is missing, the screen waits for a
        // connection state instead.
        if (blocked) view.showOffline()
    }

    private fun subscribeConnectionState() {
        // A pending request count of -1 maps to DISCONNECTED and any other count, including 0, to
        // CONNECTED; errors are dropped by the empty handler.
        val disposable = interactor.getPendingRequestCount()
            .map {
                if (it == -1) ConnectionState.DISCONNECTED else ConnectionState.CONNECTED
            }
            .subscribe({
                applyNetworkTypeChanges(it)
            }, {})

        addDisposable(disposable)
    }

    private fun applyNetworkTypeChanges(connectionState: ConnectionState) {
        // Every state other than DISCONNECTED is treated as online.
        when (connectionState) {
            ConnectionState.DISCONNECTED -> {
                view.setOfflineVisible(true)
                showNetworkAvailability(false)
            }
            else -> {
                view.setOfflineVisible(false)
                showNetworkAvailability(true)
            }
        }
    }

    private fun showNetworkAvailability(isOnline: Boolean) {
        // While blocked, the offline banner still follows connectivity through setOfflineVisible,
        // but the online or offline status stays as subscribePermissions set it.
        if (blocked) return

        if (isOnline) {
            view.showOnline()
        } else {
            view.showOffline()
        }
    }

    private fun subscribeWorkStatus() {
        // The current status is shown at once, and each status the stream emits afterwards
        // replaces it.
        view.showWorkStatus(interactor.getCurrentTimeSheetStatus())
        val disposable = interactor.getTimeSheetStatuses()
            .subscribe {
                view.showWorkStatus(it)
            }
        disposable.addTo(disposables4)
    }

    private fun subscribeBadgeCount() {
        // Each emitted task count updates the badge; errors are only printed.
        interactor.getTaskCount()
            .subscribe({
                view.showBadgeCount(it)
            }, {
                it.printStackTrace()
            })
    }

    private fun checkWorkStatusLogPermission() {
        // A missing work-status log permission leads to a location permission request on the view.
        if (preferencesManager.canAddWorkStatusLog().not()) {
            view.requestLocationPermission()
        }
    }

    private fun releaseInteractor() {
        interactor.refreshNetworkState()
    }

    /**
     * Registration results are only logged, tagged with the TaskNotificationPresenter class name;
     * neither success nor error changes presenter state.
     */
    private class DeviceTokenCallback : RegisterCallback {
        override fun onSuccess(response: DevicePushRegistrationResponse) {
            LogUtils.logVerbose(TaskNotificationPresenter::class.java.simpleName, "DeviceTokenCallBack onSuccess")
        }

        override fun onError(err: ServiceError) {
            LogUtils.logDebug(TaskNotificationPresenter::class.java.simpleName, "DeviceTokenCallBack error $err")
        }
    }
}
