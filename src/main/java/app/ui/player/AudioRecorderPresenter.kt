/*
 * Drives an audio recorder screen by turning each RecordingState from the injected
 * AudioRecorderViewModel into button labels, icons, enabled flags and timer text on
 * AudioRecorderView. The click handlers call the view model directly (toggleState, stopPlayback,
 * reset) and render the state it returns. onStart subscribes to an initial-state stream and a
 * timer stream, and rendering PLAYING or PAUSE subscribes to stateChanges. Every subscription is
 * delivered on the UI scheduler and registered through addDisposable. Saving subscribes to
 * saveResult and, on success, sends a reset through the router.
 */
package app.ui.player

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.audio3.AudioRecorderViewModel
import app.command.CommandSender
import app.schedule.SchedulerProvider
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.R

class AudioRecorderPresenter @Inject constructor(
    private val audioRecorderInteractor: AudioRecorderViewModel,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val errorHandler: ErrorHandler
) : BasePresenter<AudioRecorderView>() {

    /**
     * Maps one state onto the whole control set. The record button is always enabled; only its
     * label and icon change. In STOPPED, PLAYING and PAUSE the save, stop and delete flags are the
     * negation of isFormComplete(). For example, in STOPPED with isFormComplete() false, both save
     * and delete become enabled.
     */
    private fun renderState(state: RecordingState) {
        when (state) {
            RecordingState.NOT_STARTED -> {
                view.setRecordButton(true, resourceManager.loadString(R.string.rec), R.drawable.ic_micro_white)
                view.setSaveEnabled(false)
                view.setStopEnabled(false)
                view.setDeleteEnabled(false)
                view.setTimerText(resourceManager.loadString(R.string.default_timer_text))
            }
            RecordingState.RECORDING -> {
                view.setRecordButton(true, resourceManager.loadString(R.string.item_paused), R.drawable.ic_pause_white)
                view.setSaveEnabled(false)
                view.setStopEnabled(false)
                view.setDeleteEnabled(false)
            }
            RecordingState.STOPPED -> {
                // The duration shown after stopping is taken from the current playback position.
                view.setDuration(audioRecorderInteractor.getPlaybackPosition())
                view.setRecordButton(true, resourceManager.loadString(R.string.item_play), R.drawable.ic_play)
                view.setSaveEnabled(!audioRecorderInteractor.isFormComplete())
                view.setStopEnabled(false)
                view.setDeleteEnabled(!audioRecorderInteractor.isFormComplete())
            }
            RecordingState.PLAYING -> {
                // Rendering this state subscribes to stateChanges again through observeState, so
                // later state emissions are rendered without another click.
                observeState()
                view.setDuration(audioRecorderInteractor.getPlaybackPosition())
                view.setRecordButton(true, resourceManager.loadString(R.string.item_paused), R.drawable.ic_pause_white)
                view.setSaveEnabled(!audioRecorderInteractor.isFormComplete())
                view.setStopEnabled(!audioRecorderInteractor.isFormComplete())
                view.setDeleteEnabled(false)
            }
            RecordingState.PAUSE -> {
                // Like PLAYING, this state subscribes to stateChanges through observeState before
                // the controls are updated.
                observeState()
                view.setDuration(audioRecorderInteractor.getPlaybackPosition())
                view.setRecordButton(true, resourceManager.loadString(R.string.item_play), R.drawable.ic_play)
                view.setSaveEnabled(!audioRecorderInteractor.isFormComplete())
                view.setStopEnabled(false)
                view.setDeleteEnabled(false)
            }
        }
    }

    /**
     * Every pushed state first resets the timer text to its default and then renders the state.
     */
    private fun onPlaybackStateChanged(state: RecordingState) {
        view.setTimerText(resourceManager.loadString(R.string.default_timer_text))
        renderState(state)
    }

    /**
     * Errors from the state stream go to onSubscribeError. The disposable is handed to the base
     * presenter so it can be disposed with the others.
     */
    private fun observeState() {
        val disposable = audioRecorderInteractor
            .stateChanges()
            .observeOn(schedulers.ui())
            .subscribe(
                this::onPlaybackStateChanged,
                this@AudioRecorderPresenter::onSubscribeError
            )

        addDisposable(disposable)
    }

    private fun onSubscribeError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    /**
     * On attach, the view model is reset and the state it returns is rendered, so the screen
     * starts from that state.
     */
    override fun attachView(view: AudioRecorderView) {
        super.attachView(view)
        renderState(audioRecorderInteractor.reset())
    }

    /**
     * The loading indicator is switched on at subscription and off in doFinally, which runs after
     * success or error alike. Success closes the screen; failure is passed to the error handler.
     */
    fun loadRecordings() {
        val disposable = audioRecorderInteractor.saveResult()
            .doOnSubscribe(this::showRecordingsLoading)
            .observeOn(schedulers.ui())
            .doFinally(this::hideRecordingsLoading)
            .subscribe(this::closeRecorder, this::onRecordingsError)
        addDisposable(disposable)
    }

    /**
     * Stops playback, renders the returned state, then puts the timer text back to its default and
     * the progress back to 0.
     */
    fun reset() {
        renderState(audioRecorderInteractor.stopPlayback())
        view.setTimerText(resourceManager.loadString(R.string.default_timer_text))
        view.setProgress(0)
    }

    /**
     * The duration is set before the initial state arrives. The initial-state and timer
     * subscriptions are then started independently of each other.
     */
    override fun onStart() {
        super.onStart()
        view.setDuration(3600)

        val disposable = audioRecorderInteractor
            .observeInitialState()
            .doOnSubscribe(this::showLoading)
            .observeOn(schedulers.ui())
            .doFinally(this::hideLoading)
            .subscribe(this::onInitialStateLoaded, this::onStateLoadError)

        addDisposable(disposable)

        val timerDisposable = audioRecorderInteractor
            .observeTimer()
            .observeOn(schedulers.ui())
            .subscribe(this::updateTimerAndProgress, this::onProgressError)
        addDisposable(timerDisposable)
    }

    private fun showLoading(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideLoading() {
        view.setLoading(false)
    }

    private fun onInitialStateLoaded(state: RecordingState) {
        renderState(state)
    }

    private fun onStateLoadError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    /**
     * The progress value is a Number truncated by toInt, so 2.7 becomes 2.
     */
    private fun updateTimerAndProgress(pair: Pair<String, Number>) {
        view.setTimerText(pair.first)
        view.setProgress(pair.second.toInt())
    }

    private fun onProgressError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun onRecordingsError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun showRecordingsLoading(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideRecordingsLoading() {
        view.setLoading(false)
    }

    /**
     * The saved list is not used; any successful save just sends a reset through the router.
     */
    private fun closeRecorder(list: List<*>) {
        router.sendReset()
    }

    fun close() {
        router.sendReset()
    }

    fun refreshState() {
        renderState(audioRecorderInteractor.reset())
    }

    fun syncState() {
        renderState(audioRecorderInteractor.toggleState())
    }

    fun seekTo(position: Int) {
        audioRecorderInteractor.seekTo(position)
    }

    /** The screen's buttons: close, record/play toggle, stop, delete (clears the recording), save. */
    fun onCloseClick() = close()

    fun onRecordClick() = syncState()

    fun onStopClick() = reset()

    fun onDeleteClick() = refreshState()

    fun onSaveClick() = loadRecordings()
}
