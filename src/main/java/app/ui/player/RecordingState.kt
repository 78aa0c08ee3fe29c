/*
 * The states of the recorder screen; AudioRecorderPresenter.renderState maps each one to control
 * settings.
 */
package app.ui.player

enum class RecordingState {
    NOT_STARTED,
    RECORDING,
    STOPPED,
    PLAYING, PAUSE
}
