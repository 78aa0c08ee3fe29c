/*
 * Exposes the network state from NetworkStateMerger as a stream of changes delivered on the main
 * thread and as a single current state.
 */
package invoice.usecase

import io.reactivex.Observable
import io.reactivex.Single
import app.sync.NetworkStateMerger
import io.reactivex.android.schedulers.AndroidSchedulers

class NetworkStatusUseCase(private val networkUseCase: NetworkStateMerger) {

    fun observeStatus(): Observable<Int> {
        return networkUseCase.networkChanges
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getStatus(): Single<Int> {
        return networkUseCase.connectionState
    }
}
