/*
 * Loads one task location through the mapper, caches the last result and pushes it to the attached
 * view. It also sends a route to the task or resets navigation on request. A load starts only when
 * the network is reported available, and the loading indicator is toggled around it. The
 * subscription is tracked through addDisposable.
 */
package app.task.location

import app.constants.LocationRoute
import app.access.BasePresenter
import app.access.ErrorHandler
import app.task.info.TaskLocationMapper
import io.reactivex.disposables.Disposable
import app.command.CommandSender
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo

class LocationInfoPresenter(
    private val router: CommandSender,
    private val taskLocationInfoInteractor: TaskLocationMapper,
    private val errorHandler: ErrorHandler
) : BasePresenter<LocationInfoView>() {

    /**
     * Null until the first successful load; attachView shows it again and openTask sends it.
     */
    private var location: TaskLocationInfo? = null

    private fun handleError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) { view.showError(it) }
    }

    fun loadLocation(locationId: Long) {
        // When offline, nothing is requested and no error or loading state is shown.
        if (taskLocationInfoInteractor.isNetworkAvailable()) {
            taskLocationInfoInteractor.loadTaskLocationInfo(locationId)
                .doOnSubscribe { onLoadStart(it) }
                .doFinally { onLoadEnd() }
                .subscribe(::onLocationLoaded, ::onLoadError)
                .addDisposable()
        }
    }

    private fun onLoadStart(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun onLoadEnd() {
        view.setLoading(false)
    }

    private fun onLocationLoaded(info: TaskLocationInfo) {
        location = info
        view.showLocationInfo(info)
    }

    private fun onLoadError(e: Throwable) {
        handleError(e)
    }

    /**
     * Shows the cached location again after the view is reattached; owner fields show only when a
     * user is cached.
     */
    override fun attachView(view: LocationInfoView) {
        super.attachView(view)
        location?.let {
            this.view.showLocationInfo(it)
        }
        this.view.setOwnerVisible(taskLocationInfoInteractor.isUserCached())
    }

    fun openTask() {
        // Does nothing until a location has loaded.
        location?.let {
            router.sendProperty(LocationRoute(it.id, taskLocationInfoInteractor.toDomainLocation(it)))
        }
    }

    fun close() {
        router.sendReset()
    }
}
