package app.network2

import app.task.status.TaskStatusStore
import connectivity.NetworkState
import l9.a_2
import m8.f_2

class NetworkStatusStore : TaskStatusStore {

    /**
     * A behaviour subject, so a new observer first gets the last saved state.
     */
    private val behaviorSubject = a_2.u0<NetworkState>()

    init {
        // Seeds UNKNOWN so observers get a value before the first broadcast.
        saveStatus(NetworkState.UNKNOWN)
    }

    override fun saveStatus(status: NetworkState) {
        behaviorSubject.c(status)
    }

    override fun observeStatus(): f_2<NetworkState> =
        behaviorSubject.p0(m8.a_2.LATEST)

}
