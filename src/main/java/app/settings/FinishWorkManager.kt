/*
 * Plans timed blocks after a work schedule ends, until the time sheet reports FINISHED.
 * applySchedules picks the current schedule, finds the due FinishBlock and runs a BlockPlan that
 * chains the blocks through Timer tasks. On the main thread, listeners get onBlockEnd when a block
 * begins and onBlockStart when it lifts. A time-sheet subscription opened with each plan lifts the
 * block on FINISHED. pendingSchedules lets later calls re-plan, and clear drops everything.
 */
package app.settings

import android.app.AlarmManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.localdata.TimeTable
import app.repository2.RecordingDataSource
import app.taskscreen.TimeSheetStatus
import app.worktime.WorkScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class FinishWorkManager(
    private val workTimeManager: WorkScheduler,
    private val timeSheetRepository: RecordingDataSource
) {

    /**
     * Holds the last non-empty list given to applySchedules; re-planning reads it and clear nulls
     * it.
     */
    private var pendingSchedules: List<TimeTable>? = null
    /**
     * Set when a block is planned and reset by resetState. While it is true, non-FINISHED
     * time-sheet updates do not restart the plan.
     */
    private var blockActive = false
    private val timerTasks = mutableListOf<TimerTask>()
    private val disposables = CompositeDisposable()
    private val listeners = mutableListOf<BlockListener>()
    private val handler = Handler(Looper.getMainLooper())

    private fun subscribeToTimeSheet() {
        timeSheetRepository.observeStorageInfo()
            .subscribeOn(Schedulers.io())
            .subscribe(::onTimeSheetStatus)
            .addTo(disposables)
    }

    private fun onTimeSheetStatus(status: TimeSheetStatus) {
        if (status == TimeSheetStatus.FINISHED) {
            dispatchBlockUnlock()
        } else if (!blockActive) {
            restartSchedule()
        }
    }

    private fun disposeSubscription() {
        if (!disposables.isDisposed) {
            // Uses clear rather than dispose, so the container still accepts the next
            // subscription.
            disposables.clear()
        }
    }

    private fun cancelTimers() {
        timerTasks.forEach { it.cancel() }
        timerTasks.clear()
    }

    /**
     * Returns FIRST_BLOCK before the first window opens. Otherwise it returns the first block
     * whose unlock time (window start plus delay) is still ahead, or null. Example with work
     * ending at E and now at E+17 min: FIRST unlocks at E+15 min, so SECOND, which unlocks at E+25
     * min, is returned. After E+120 min the result is null.
     */
    private fun findActiveBlock(endWorkTime: Long): FinishBlock? {
        val now = Date()
        val initBlock = FinishBlock.FIRST_BLOCK
        val initTime = computeWindowStart(endWorkTime, initBlock.window)
        if (now.before(Date(initTime))) {
            return initBlock
        }
        FinishBlock.values().forEach { block ->
            val blockStart = computeWindowStart(endWorkTime, block.window)
            val unlockTime = blockStart + block.delay
            if (now.before(Date(unlockTime))) {
                return block
            }
        }
        return null
    }

    /**
     * Listeners get onBlockStart first, then timers are cancelled and the plan is rebuilt from the
     * stored schedules.
     */
    private fun resumeSchedule() {
        listeners.forEach { it.onBlockStart() }
        resetState()
        pendingSchedules?.let { applySchedules(it) }
    }

    /**
     * A start already in the past fires at once. The unblock delay is still measured from
     * startTime, so a late start shortens the block instead of moving its end.
     */
    private fun scheduleBlock(startTime: Long, duration: Long, onUnblock: (() -> Unit)?) {

        val time = System.currentTimeMillis()
        val blockTime = time.coerceAtLeast(startTime)
        Log.d("TAG", "planned block $blockTime")

        scheduleAt(blockTime) {

            handler.post { listeners.forEach { it.onBlockEnd() } }

            Log.d("TAG", "planned unblock ${startTime.computeRemaining(duration)}")
            scheduleDelay(startTime.computeRemaining(duration)) {

                // Runs on the timer thread. In a BlockPlan it chains to the next block, and only
                // the listener call is posted to the main looper.
                onUnblock?.invoke()

                handler.post {
                    notifyListeners()
                }

            }

        }
    }

    private fun restartSchedule() {
        resetState()
        pendingSchedules?.let { applySchedules(it) }
    }

    private fun resetState() {
        blockActive = false
        cancelTimers()
    }

    private fun scheduleDelay(delay: Long, action: () -> Unit) {
        val timer = Timer()
        val timerTask = DelayedTask(action)
        timer.schedule(timerTask, delay)
        timerTasks.add(timerTask)
    }

    private fun scheduleAt(time: Long, action: () -> Unit) {
        val animationTimer = Timer()
        val date = Date(time)
        val timerTask = ScheduledTask(action)
        animationTimer.schedule(timerTask, date)
        timerTasks.add(timerTask)
    }

    fun clear() {
        pendingSchedules = null
        disposeSubscription()
        cancelTimers()
        clearListeners()
        resetState()
    }

    /**
     * An empty list tears everything down, listeners included. Otherwise a block is planned only
     * when findSchedule returns a schedule ending less than ten hours from now and a block is
     * still due; in every other case the schedules are just stored.
     */
    fun applySchedules(schedules: List<TimeTable>) {
        if (schedules.isEmpty()) {
            clear()
            return
        }
        pendingSchedules = schedules
        val now = Date()
        val schedule = workTimeManager.findSchedule(now, schedules, 2 * AlarmManager.INTERVAL_HOUR)
        if (schedule != null) {
            val durationToEnd = schedule.endDate.time - now.time
            if (durationToEnd < 10 * AlarmManager.INTERVAL_HOUR) {
                val endWorkTime = schedule.endDate.time
                val block = findActiveBlock(endWorkTime) ?: return
                blockActive = true
                disposeSubscription()
                subscribeToTimeSheet()
                // After the final block unlocks, the plan is rebuilt from the stored schedules.
                val plan = createBlockPlan(block, endWorkTime) {
                    restartSchedule()
                }
                plan.advance()
            }
        }
    }

    fun addListener(listener: BlockListener) {
        listeners.add(listener)
    }

    fun dispatchBlockUnlock() {
        handler.post { resumeSchedule() }
    }

    private fun notifyListeners() {
        listeners.forEach { it.onBlockStart() }
    }

    private fun clearListeners() {
        listeners.clear()
    }

    /**
     * Gives the milliseconds left until this time plus delay, which is negative once that moment
     * has passed.
     */
    private fun Long.computeRemaining(delay: Long): Long {
        return (this + delay) - System.currentTimeMillis()
    }

    // The first window opens ten minutes after the end of work, each next one ten minutes later.
    private fun computeWindowStart(time: Long, window: Int): Long {
        // For window 3, (3-1) × 300000 = 600000 is added twice, so the start is end + 600000 +
        // 1200000, which is end + 30 min.
        val blockProtectionDuration = (window - 1) * LOCK_WINDOW_DURATION
        return time + END_WORK_TIME_OFFSET + blockProtectionDuration + blockProtectionDuration
    }

    private fun createBlockPlan(
        block: FinishBlock,
        startTime: Long,
        onFinish: () -> Unit
    ): BlockProgression {
        return BlockPlan(block, startTime, onFinish)
    }

    /**
     * Each hook schedules its block at its window start. The first three advance on unlock, and
     * the final one calls onFinish.
     */
    private inner class BlockPlan(
        state: FinishBlock,
        private val startTime: Long,
        private val onFinish: () -> Unit
    ) : BlockProgression(state) {

        override fun onFirstBlock(state: FinishBlock) {
            val initTime = computeWindowStart(startTime, state.window)
            scheduleBlock(initTime, state.delay) {
                advance()
            }
        }

        override fun onFinalBlock(state: FinishBlock) {
            val timeoutForAttack = computeWindowStart(startTime, state.window)
            scheduleBlock(timeoutForAttack, state.delay) {
                onFinish()
            }
        }

        override fun onSecondBlock(state: FinishBlock) {
            val timeoutForAttack = computeWindowStart(startTime, state.window)
            scheduleBlock(timeoutForAttack, state.delay) {
                advance()
            }
        }

        override fun onThirdBlock(state: FinishBlock) {
            val timeoutForAttack = computeWindowStart(startTime, state.window)
            scheduleBlock(timeoutForAttack, state.delay) {
                advance()
            }
        }
    }

    /**
     * Runs the action, then removes itself from timerTasks; ScheduledTask does the same.
     */
    private inner class DelayedTask(private val action: () -> Unit) : TimerTask() {
        override fun run() {
            action()
            timerTasks.remove(this)
        }
    }

    private inner class ScheduledTask(private val action: () -> Unit) : TimerTask() {
        override fun run() {
            action()
            timerTasks.remove(this)
        }
    }

    companion object {
        private const val LOCK_WINDOW_DURATION = 300000L
        private const val END_WORK_TIME_OFFSET = 600000L
    }
}
