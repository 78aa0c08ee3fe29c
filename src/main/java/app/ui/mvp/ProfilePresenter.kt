/*
 * Drives the profile screen. On attach it wires network, GPS and product updates into the view,
 * shows stored profile fields and the data-sending preference, and turns taps into analytics
 * events plus navigation commands. Rx subscriptions join the base presenter's disposables, while
 * the products listener is added by hand and removed in onDestroy. Logout chains a sync with a
 * data wipe, then clears analytics identity and stops background work.
 */
package app.ui.mvp

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.CrmTabScreen
import app.constants.DefaultRoute
import app.constants.GpsRoute
import app.constants.ReportsRoute
import app.eventinfo.EventInfoManager
import app.logs.SyncCoordinator
import app.navigation.screens.ProductsManager
import app.schedule.SchedulerProvider
import app.worktime.WorkScheduler
import connectivity.ConnectionState
import extensions.firstCharOrZero
import dg.AppSettings
import utils.NumberUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.Product

class ProfilePresenter(private val profileInteractor: SyncCoordinator,
                       private val routerLocal: CommandSender,
                       private val schedulers: SchedulerProvider,
                       private val errorHandler: ErrorHandler,
                       private val productsManager: ProductsManager,
                       private val preferencesManager: PermissionChecker,
                       private val workTimeManager: WorkScheduler,
                       private val eventManager: EventInfoManager)
    : BasePresenter<ProfileView>() {

    /**
     * checkNetworkState sets the offline flag at once from isNetworkRegistered, and later stream
     * emissions replace it. subscribeProducts likewise applies the cached timesheet flag before it
     * starts listening for changes.
     */
    override fun attachView(view: ProfileView) {
        super.attachView(view)
        subscribeNetworkState()
        checkNetworkState()
        showProfileInfo()
        subscribeGpsState()
        showCommunicationType()
        subscribeProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        productsManager.removeProductsListener(productsHandler)
    }

    fun onReady() {}

    /**
     * Kept as one lazy instance so the reference passed to removeProductsListener is the one that
     * was registered. Lists with no employee_timesheet entry leave the screen unchanged.
     */
    private val productsHandler by lazy<(List<Product>) -> Unit> {
        callback@ { products: List<Product> ->
            val timesheetProduct = products.find { it.name == "employee_timesheet" } ?: return@callback
            // parseBoolean yields true only for "true", ignoring case; null or any other text,
            // such as "1", hides the timesheet.
            applyTimesheetFlag(java.lang.Boolean.parseBoolean(timesheetProduct.value))
        }
    }

    private fun subscribeProducts() {
        applyTimesheetFlag(isTimesheetEnabled())
        productsManager.addProductsListener(productsHandler)
    }

    /**
     * The timesheet entry shows only when both the product flag and the work-status-log permission
     * are true.
     */
    private fun applyTimesheetFlag(enabled: Boolean) {
        if (enabled && preferencesManager.canViewWorkStatusLog()) {
            view.showTimesheetScreen()
        } else {
            view.hideTimesheetScreen()
        }
    }

    /**
     * A missing product or a null value defaults to enabled; "TRUE" gives true, while "yes" gives
     * false.
     */
    private fun isTimesheetEnabled(): Boolean {
        val timesheetEnabled = productsManager.products.find { it.name == "employee_timesheet" }?.value
        return timesheetEnabled?.toBoolean() ?: true
    }

    private fun subscribeNetworkState() {
        // Errors here are only logged and never shown to the user.
        val disposable = profileInteractor.observeNetworkState()
                .subscribeOn(schedulers.ui())
                .subscribe({ connectionState ->
                    applyNetworkState(connectionState)
                }, { err -> Log.e("subscribeNetworkState", "error", err) })
        addDisposable(disposable)
    }

    private fun showCommunicationType() {
        // 1: Wi-Fi only, 0: Wi-Fi and mobile data
        val resID = when (AppSettings.getSendingDataPreference()) {
            1 -> R.string.profile_communication_type_wifi
            0 -> R.string.profile_communication_type_wifi_mobile
            else -> R.string.unknown_error
        }
        view.showCommunicationType(resID)
    }

    private fun subscribeGpsState() {
        // GPS errors go through the shared error handler, which supplies the message text the view
        // shows.
        val disposable = profileInteractor.observeGpsStatus().subscribe(
                { result ->
                    view.setGpsEnabled(result)
                },
                { error ->
                    errorHandler.handleError(error) { errorText -> view.showError(errorText) }
                }
        )
        addDisposable(disposable)
    }

    private fun showProfileInfo() {
        // The name and avatar appear only when both first and last name are present. A missing
        // avatar is passed as an empty string, along with initials from firstCharOrZero of each
        // name.
        profileInteractor.getTasks().run {
            if (firstName != null && lastName != null) {
                view.showFullName("$firstName $lastName")
                view.showUserAvatar(avatar ?: "", "${this.firstName.firstCharOrZero()}${this.lastName.firstCharOrZero()}")
            }
            if (company != null) {
                view.showStartDate(NumberUtils.format(this.company))
            }
            if (userPosition != null) {
                view.showCompanyName(this.userPosition)
            }
        }
    }

    private fun logout() {
        // flatMap starts removeAllData only after updateTasks emits. The loader is shown on
        // subscribe and hidden by doFinally on success, error or disposal.
        val disposable = profileInteractor.updateTasks()
                .flatMap { t -> profileInteractor.removeAllData().toObservable() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { view.setLoading(true) }
                .doFinally { view.setLoading(false) }
                .subscribe({
                    // A false result only hides the loader; no cleanup runs and the user stays on
                    // the screen.
                    if (it) {
                        AnalyticsManager.getInstance().track(AnalyticsEvent("logged out"))
                        AnalyticsManager.getInstance().setUserId(null)
                        AnalyticsManager.getInstance().setTenant(null)
                        eventManager.stop()
                        workTimeManager.cancelScheduledWork()
                        App.instance.stopLocationService()
                        profileInteractor.resetSettings()
                        view.onLogoutComplete()
                    }
                }, {
                    // On failure the load-error view is shown along with the handler's message,
                    // and no cleanup runs.
                    it.printStackTrace()
                    view.setLoadErrorVisible(true)
                    errorHandler.handleError(it) { errorText -> view.showError(errorText) }
                })
        addDisposable(disposable)
    }

    private fun applyNetworkState(state: ConnectionState) {
        // Only DISCONNECTED marks the screen offline; every other state counts as online.
        when (state) {
            ConnectionState.DISCONNECTED -> view.setOffline(true)
            else -> view.setOffline(false)
        }
    }

    private fun checkNetworkState() {
        applyNetworkState(if (profileInteractor.isNetworkRegistered) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED)
    }

    /**
     * Taps made while the network is not registered are ignored silently.
     */
    fun onLogoutClicked() {
        if (profileInteractor.isNetworkRegistered) logout()
    }


    fun onReportsClicked() {
        AnalyticsManager.getInstance().track(AnalyticsEvent("reports screen opened"))
        routerLocal.sendProperty(ReportsRoute)
    }

    fun onTimesheetClicked() {
        AnalyticsManager.getInstance().track(AnalyticsEvent("timesheet screen opened"))
        routerLocal.sendProperty(DefaultRoute)
    }

    fun onGpsClicked() {
        AnalyticsManager.getInstance().track(AnalyticsEvent("gps screen opened"))
        routerLocal.sendProperty(GpsRoute)
    }

    fun navigateBack() {
        routerLocal.sendReset()
    }

    fun openProfileScreen() {
        routerLocal.sendProperty(CrmTabScreen)
    }

    fun showProgress() {
        view.showErrorView()
    }
}
