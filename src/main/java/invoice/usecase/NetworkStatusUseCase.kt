package invoice.usecase

import m8.o_2
import m8.u_2
import app.sync.NetworkStateMerger
import o8.AndroidSchedulers

/**
 * Exposes the network state merger, with change events delivered on the main thread.
 */
class NetworkStatusUseCase(private val networkUseCase: NetworkStateMerger) {

    fun observeStatus(): o_2<Int> {
        return networkUseCase.subscribeNetworkChanges()
            .W(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the current state once, without a scheduler switch.
     */
    fun getStatus(): u_2<Int> {
        return networkUseCase.connectionState()
    }
}
