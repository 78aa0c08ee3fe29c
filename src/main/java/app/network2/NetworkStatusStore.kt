/*
 * Keeps the latest connection state in a BehaviorSubject seeded with UNKNOWN, so each new observer
 * immediately gets the current value and then later changes.
 */
package app.network2

import app.task.status.TaskStatusStore
import connectivity.ConnectionState as NetworkState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class NetworkStatusStore : TaskStatusStore {

    private val behaviorSubject = BehaviorSubject.create<NetworkState>()

    init {
        saveStatus(NetworkState.UNKNOWN)
    }

    override fun saveStatus(status: NetworkState) {
        behaviorSubject.onNext(status)
    }

    /**
     * When a subscriber lags, LATEST drops intermediate states and keeps only the newest.
     */
    override fun observeStatus(): Flowable<NetworkState> =
        behaviorSubject.toFlowable(BackpressureStrategy.LATEST)

}
