/*
 * Feeds GpsView from the reactive streams of GpsFacade and forwards user commands to the facade
 * and CommandSender. attachView opens six subscriptions: availability, enabled state, coordinates,
 * satellites, black-box count and network. Each one is registered through addDisposable, and each
 * error goes to ErrorHandler, which reports back through view().showError. Only the network stream
 * and the archive upload choose their own schedulers; the other callbacks run on whatever thread
 * the facade emits on. Availability and enabled-state events both drive setGpsEnabled and
 * showGpsStatus, so the most recent event from either stream decides what the view shows.
 */
package app.gps2

import android.content.Context
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import org.reactivestreams.Subscription
import app.schedule.SchedulerProvider
import connectivity.ConnectionState
import dg.GpsManager
import gps.GpsFacade
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.R

class GpsPresenter (
        private val interactor: GpsFacade,
        private val router:CommandSender,
        private val schedulers : SchedulerProvider,
        private val errorHandler: ErrorHandler
): BasePresenter<GpsView>() {

    /**
     * initialize runs before the view is attached, and the observe calls run after it. Any
     * callback that fires during subscription already has a view.
     */
    override fun attachView(view: GpsView) {
        initialize()
        super.attachView(view)
        observeGpsService()
        observeGpsStatus()
        observeCoordinates()
        observeSatellites()
        observeBlackBox()
        observeNetwork()
    }

    private fun initialize() {
    }

    fun stop() {
        router.sendReset()
    }
    fun setRecording(newGpsState: Boolean) {
        interactor.setGpsFlag(newGpsState)
    }

    fun sendArchive(context: Context) {

        // The log is read and uploaded via createLog on the io scheduler. The outcome is delivered
        // on the main thread, where both success and failure show a message; failure also goes to
        // ErrorHandler.
        val disposable = GpsManager.getLog(context)
                .flatMapCompletable({fetchArchive(it)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({onArchiveSent()}, {onArchiveError(it)})

        addDisposable(disposable)
    }

    private fun fetchArchive(log: String): CompletableSource = interactor.createLog(log)

    private fun onArchiveSent() {
        view().showMessage(R.string.archive_sent)
    }
    private fun onArchiveError(throwable: Throwable) {
        view().showMessage(R.string.error_while_sending_archive)
        errorHandler.handleError(throwable, {view().showError(it)})
    }

    //Black Box
    private fun observeBlackBox() {
        val disposable = interactor.getGpsStatus()
                .subscribe({onBlackBoxCount(it)}, {onBlackBoxError(it)})

        addDisposable(disposable)
    }

    private fun onBlackBoxCount(statusCount: Int?) {
        // String templating turns a null count into the literal text "null".
        view().showBlackBoxCount("$statusCount")
    }

    private fun onBlackBoxError(it: Throwable) {
        errorHandler.handleError(it, {view().showError(it)})
    }

    //Coordinates
    private fun observeCoordinates() {
        val disposable = interactor.getGpsLocation()
                .subscribe({onCoordinates(it)}, {onCoordinatesError(it)})

        addDisposable(disposable)
    }

    private fun onCoordinates(coordinates: Pair<Number, Number>) {
        // A (0, 0) pair counts as no fix and clears the display; for example (52.1, 4.3) is shown
        // as "52.1 4.3".
        if(coordinates.first.toDouble() == .0 && coordinates.second.toDouble() == .0) {
            view().showCoordinates("")
        } else {
            view().showCoordinates("${coordinates.first} ${coordinates.second}")
        }

    }

    private fun onCoordinatesError(it: Throwable) {
        errorHandler.handleError(it, {view().showError(it)})
    }

    //Satellites Info
    private fun observeSatellites() {
        val disposable = interactor.getLocationStrings()
                .subscribe({onSatellites(it)}, {onSatellitesError(it)})

        addDisposable(disposable)
    }

    private fun onSatellites(pairSatellites: Pair<String, String>) {
        view().showSatelliteCount(pairSatellites.first)
        view().showSatelliteInfo(pairSatellites.second)
    }

    private fun onSatellitesError(it: Throwable) {
        errorHandler.handleError(it, {view().showError(it)})
    }

    //Network
    private fun observeNetwork() {
        val disposable = interactor.observeNetworkState()
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .doOnSubscribe{onNetworkRequested(it)}
                .subscribe({onNetworkState(it)}, {onNetworkError(it)})

        addDisposable(disposable)
    }

    private fun onNetworkRequested(disposable: Subscription) {
        view().showNetworkState(interactor.isNetworkConnected())
    }

    private fun onNetworkState(it :ConnectionState?) {
        // A null value or any state other than CONNECTED is shown as disconnected.
        if(it == ConnectionState.CONNECTED){
            view().showNetworkState(true)
        } else {
            view().showNetworkState(false)
        }
    }

    private fun onNetworkError(it: Throwable) {
        errorHandler.handleError(it, {view().showError(it)})
    }

    //GPS Status
    private fun observeGpsStatus() {
            val disposable = interactor.observeGpsEnabled()
                    .subscribe({onGpsStatus(it)}, {onGpsStatusError(it)})

        addDisposable(disposable)
    }

    private fun onGpsStatus(enabled: Boolean) {
        view().setGpsEnabled(enabled)
        view().showGpsStatus(enabled)
    }

    private fun onGpsStatusError(ex: Throwable)  {
        errorHandler.handleError(ex, {view().showError(it)})
    }

    //GPS Availability
    private fun observeGpsService() {
        val disposable = interactor.observeGpsAvailable()
                .subscribe({onGpsService(it)}, {onGpsServiceError(it)})

        addDisposable(disposable)
    }

    /**
     * After showing availability, this also overwrites the enabled flag and status, so losing the
     * GPS service forces both to false.
     */
    private fun onGpsService(enabled: Boolean) {
        view().showGpsService(enabled)

        //Sync gps service and enabled state
        view().setGpsEnabled(enabled)
        view().showGpsStatus(enabled)
    }

    private fun onGpsServiceError(ex: Throwable)  {
        errorHandler.handleError(ex, {view().showError(it)})
    }

    // The facade's streams are typed Boolean?; RxJava emits no nulls.
    private fun onGpsStatus(enabled: Boolean?) = onGpsStatus(enabled!!)

    /**
     * Like the onGpsStatus overload above, this one is picked for Boolean? elements and calls the
     * non-null version. The !! throws NullPointerException if a null ever arrives.
     */
    private fun onGpsService(enabled: Boolean?) = onGpsService(enabled!!)
}
