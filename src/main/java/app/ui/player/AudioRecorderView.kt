/*
 * Contract the recorder presenter drives: enabled flags for save, stop and delete, the record
 * button's label and icon, the timer text, the progress and the duration.
 */
package app.ui.player

import app.access.TaskView

interface AudioRecorderView : TaskView {
    fun setSaveEnabled(isEnabled: Boolean)
    fun setTimerText(text: String)
    fun setRecordButton(enabled: Boolean, text: String, icon: Int)
    fun setStopEnabled(isEnabled: Boolean)
    fun setDeleteEnabled(isEnabled: Boolean)
    fun setProgress(seconds: Int)
    fun setDuration(duration: Int)
}
