/*
 * Asks WorkScheduler for the timetable window and, when it reports a difference, enqueues work
 * events and notifies the registered listeners.
 */
package app.navigation.screens

import app.worktime.WorkScheduler
import io.reactivex.Maybe

class WorkTimeStore(private val workTimeManager: WorkScheduler) {

    private val listeners = mutableListOf<() -> Unit>()

    fun observeWorkTimeChanges(): Maybe<Boolean> {
        return workTimeManager.loadTimeTableWindow()
            .doOnSuccess { differ -> onDifferChanged(differ) }
    }

    /**
     * Only true acts; false, or an empty Maybe that never reaches doOnSuccess, leaves work and
     * listeners untouched. Events are enqueued before listeners run.
     */
    private fun onDifferChanged(differ: Boolean) {
        if (differ) {
            workTimeManager.enqueueWorkEvents()
            notifyWorkTimeChanged()
        }
    }

    private fun notifyWorkTimeChanged() {
        listeners.forEach { it.invoke() }
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
