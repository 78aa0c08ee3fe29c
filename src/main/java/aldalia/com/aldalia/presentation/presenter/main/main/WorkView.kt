/*
 * Compound view with a start button and a stop button for the time-sheet status. The host passes a
 * SettingListener through setCallback and pushes the status through setCurrentState, which stores
 * it and updates the buttons. Each click reports the stored status id together with the requested
 * next status id. Start requests the status's nextStatusId, and stop always requests FINISHED.
 * Clicks before any state is set, or before a callback is given, do nothing.
 */
package aldalia.com.aldalia.presentation.presenter.main.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.navigation.screens.SettingListener
import app.taskscreen.TimeSheetStatus
import utils.ViewUtils.hide
import utils.ViewUtils.show
import aldalia.com.aldalia.R

class WorkView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val startButton: ImageView
    private val stopButton: ImageView

    /**
     * Null until the first setCurrentState call; both click listeners read it at click time.
     */
    private var currentState: TimeSheetStatus? = null
    private var callback: SettingListener? = null

    fun setCallback(callback: SettingListener) {
        this.callback = callback
    }

    init {
        inflate(context, R.layout.work_time_view, this)
        startButton = findViewById(R.id.imageViewStartWork)
        stopButton = findViewById(R.id.imageViewStopWork)
        startButton.setOnClickListener {
            currentState?.let { callback?.onSettingChanged(it.id, it.nextStatusId) }
        }
        stopButton.setOnClickListener {
            currentState?.let { callback?.onSettingChanged(it.id, TimeSheetStatus.FINISHED.id) }
        }
    }

    /**
     * This when has no else branch, so any new TimeSheetStatus value has to be given an icon here
     * before it compiles.
     */
    private fun iconFor(state: TimeSheetStatus) = when (state) {
        TimeSheetStatus.FINISHED -> R.drawable.ic_btn_time_stop
        TimeSheetStatus.TASK_TIME, TimeSheetStatus.DOWN_TIME -> R.drawable.ic_btn_time_start
        TimeSheetStatus.BREAK_TIME -> R.drawable.ic_btn_time_pause
    }

    /**
     * The start button's icon shows the state that pressing it leads to, not the current one. The
     * stop button is hidden only in FINISHED.
     */
    fun setCurrentState(state: TimeSheetStatus) {
        // The icon is chosen for the next status. For example, if TASK_TIME's nextStatusId pointed
        // to BREAK_TIME, the start button would show the pause icon while work is running.
        val nextState = TimeSheetStatus.findById(state.nextStatusId)
        // By default show startButton
        show(startButton)
        // The state is stored before the icons change, so a click after this call reports the new
        // state's id and next id.
        currentState = state
        when (state) {
            TimeSheetStatus.FINISHED -> hide(stopButton).also {
                startButton.setImageResource(iconFor(nextState))
            }
            TimeSheetStatus.TASK_TIME -> show(stopButton).also {
                startButton.setImageResource(iconFor(nextState))
            }
            TimeSheetStatus.BREAK_TIME -> show(stopButton).also {
                startButton.setImageResource(iconFor(nextState))
            }
            TimeSheetStatus.DOWN_TIME -> show(stopButton).also {
                startButton.setImageResource(iconFor(nextState))
            }
        }
    }
}
