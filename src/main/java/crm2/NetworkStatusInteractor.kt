package crm2

import m8.o_2
import m8.u_2
import app.sync.NetworkStateMerger

class NetworkStatusInteractor(private val networkUseCase: NetworkStateMerger) {

    fun watchNetworkStatus(): u_2<Int> =
        networkUseCase.connectionState()

    /**
     * Unlike watchNetworkStatus, this stream is re-emitted on the o8 scheduler, so subscribers
     * receive changes there.
     */
    fun observeNetworkStatus(): o_2<Int> =
        networkUseCase.networkChanges()
            .W(o8.a_2.a())
}
