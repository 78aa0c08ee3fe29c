/*
 * Drives the record, stop and playback cycle of one audio form answer, and saves the recorded file
 * path as the field's result. observeInitialState loads any stored answer on the io scheduler and
 * picks the starting state. toggleState then moves through the states and sets isRecording, which
 * gates the one-second timer stream whose elapsedTicks count is shown as HH:MM:SS. When playback
 * finishes, onCompletion pushes STOPPED through the relay that stateChanges exposes. saveResult
 * uses currentFormResult, which is only assigned in onCurrentTasksLoaded, so observeInitialState
 * must have emitted first.
 */
package app.audio3

import android.media.MediaPlayer
import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.schedule.SchedulerProvider
import app.tasks.MediaPlayerControls
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.ui.player.RecordingState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class AudioRecorderViewModel(
    private val formResultInitialModel: FormResultInitialModel,
    private val saveSingleTaskResultUseCase: BelmeLiaSaver,
    private val taskResultUseCase: TaskResultUseCase,
    private val schedulersProvider: SchedulerProvider,
    private val currentTaskDataSource: TaskDataSource,
    private val audioFilesDataSource: MediaPlayerControls
) : MediaPlayer.OnCompletionListener {

    /**
     * Current state, which toggleState and onCompletion branch on; most methods only return the
     * new state, and onCompletion alone pushes it to stateSubject.
     */
    private var state: RecordingState = RecordingState.NOT_STARTED

    /**
     * True while recording or playing; observeTimer reads it on the computation scheduler to
     * decide whether a tick counts, hence the atomic.
     */
    private val isRecording = AtomicBoolean(false)
    /**
     * Seconds shown on the timer, raised once per counted tick and cleared when recording or
     * playback starts over.
     */
    private val elapsedTicks = AtomicLong(0)

    private val stateSubject: BehaviorRelay<RecordingState> = BehaviorRelay.create()

    private lateinit var currentFormResult: FormResultPresentation

    init {
        // Seeds the relay with NOT_STARTED so it always holds a value; stateChanges skips this
        // replayed first item.
        stateSubject.accept(state)
    }

    /**
     * Only the first stored result is used, and only when its value is non-empty: its path becomes
     * the player source and the state is STOPPED. Otherwise a new empty AUDIO result is created
     * and the state is NOT_STARTED. Both counters are cleared either way.
     */
    private fun onCurrentTasksLoaded(list: List<FormResultPresentation>): RecordingState {

        elapsedTicks.set(0)
        isRecording.set(false)

        if (list.isNotEmpty() && list[0].value.isNotEmpty()) {
            audioFilesDataSource.setDataSource(list[0].value)
            state = RecordingState.STOPPED
            currentFormResult = list[0]
        } else {
            currentFormResult = taskResultUseCase.createEmptyResult(formResultInitialModel, LocalInputType.AUDIO)
            state = RecordingState.NOT_STARTED
        }

        return state
    }

    /**
     * Example: tick 3725 gives hours 1, minutes 2, seconds 5, so "01:02:05"; parts above 9 get no
     * leading zero, and hours past 99 just print more digits.
     */
    private fun formatElapsed(tick: Long): String {
        val hours = tick / 3600
        val minutes = (tick % 3600) / 60
        val seconds = tick % 60

        val sb = StringBuilder()

        sb.append(if (hours > 9) hours else "0$hours")
        sb.append(":")
        sb.append(if (minutes > 9) minutes else "0$minutes")
        sb.append(":")
        sb.append(if (seconds > 9) seconds else "0$seconds")

        return sb.toString()
    }

    fun stopPlayback() = with(audioFilesDataSource) {
        isRecording.set(false)
        release()
        pause()
        RecordingState.STOPPED.also {
            state = it
        }
    }

    fun observeInitialState(): Single<RecordingState> = currentTaskDataSource.getNestedBelmeLia(
        formResultInitialModel.taskId, formResultInitialModel.formId, formResultInitialModel.formFieldId,
        formResultInitialModel.depth, formResultInitialModel.customId
    ).subscribeOn(schedulersProvider.io2)
        .map(this::onCurrentTasksLoaded)

    /**
     * Each item pairs the formatted elapsed time with the raw interval index; the index also
     * counts ticks filtered out while not recording, so it can run ahead of the shown time.
     */
    fun observeTimer(): Observable<Pair<String, Int>> = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(schedulersProvider.computation2)
        .filter(this::isRecordingTick)
        .map(this::createTimerTick)

    fun reset() = with(audioFilesDataSource) {

        isRecording.set(false)
        elapsedTicks.set(0)

        clear()
        release()
        pause()

        RecordingState.NOT_STARTED.also {
            state = it
        }
    }

    /**
     * Returns the new state; cycle is NOT_STARTED to RECORDING to STOPPED to PLAYING, with PLAYING
     * and PAUSE alternating. Entering RECORDING or STOPPED-to-PLAYING zeroes the timer, while
     * PAUSE-to-PLAYING keeps it so the count resumes.
     */
    fun toggleState() = when (state) {
        RecordingState.NOT_STARTED -> {

            elapsedTicks.set(0)
            isRecording.set(true)

            audioFilesDataSource.reset()

            RecordingState.RECORDING.also {
                state = it
            }
        }
        RecordingState.RECORDING -> {
            isRecording.set(false)
            audioFilesDataSource.pause()
            RecordingState.STOPPED.also {
                state = it
            }
        }
        RecordingState.STOPPED -> {
            elapsedTicks.set(0)
            isRecording.set(true)
            audioFilesDataSource.pause()
            // Registers this object so the end of playback reaches onCompletion.
            audioFilesDataSource.setOnCompletionListener(this)
            RecordingState.PLAYING.also {
                state = it
            }
        }
        RecordingState.PLAYING -> {
            isRecording.set(false)
            audioFilesDataSource.start()
            RecordingState.PAUSE.also {
                state = it
            }
        }
        RecordingState.PAUSE -> {
            isRecording.set(true)
            audioFilesDataSource.start()
            RecordingState.PLAYING.also {
                state = it
            }
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {

        // Completion outside PLAYING is ignored, so a stale callback cannot change the state.
        if (state != RecordingState.PLAYING) return

        isRecording.set(false)
        audioFilesDataSource.release()

        state = RecordingState.STOPPED
        emitState(state)
    }

    fun saveResult(): Single<List<Long>> {

        isRecording.set(false)
        audioFilesDataSource.release()
        state = RecordingState.STOPPED

        // Copies the player's current source into the result before saving, so the saved value is
        // whatever path the player holds now.
        currentFormResult.value = audioFilesDataSource.dataSource

        return saveSingleTaskResultUseCase
            .saveFormResult(currentFormResult.value, currentFormResult, formResultInitialModel)
            .subscribeOn(schedulersProvider.io2)
    }

    private fun isRecordingTick(tick: Long) = isRecording.get()

    /**
     * Increments before formatting, so the first counted tick shows "00:00:01".
     */
    private fun createTimerTick(tick: Long) = formatElapsed(elapsedTicks.incrementAndGet()) to tick.toInt()

    private fun emitState(newState: RecordingState) = stateSubject.accept(newState)

    // Skips the state replayed on subscription.
    fun stateChanges(): Flowable<RecordingState> = stateSubject.toFlowable(BackpressureStrategy.DROP).skip(1)

    fun getPlaybackPosition() = audioFilesDataSource.currentPosition

    fun isFormComplete() = formResultInitialModel.isWatch

    fun seekTo(position: Int) = audioFilesDataSource.seekTo(position)
}
