package crm2

import io.reactivex.Observable
import io.reactivex.Single
import app.sync.NetworkStateMerger
import io.reactivex.android.schedulers.AndroidSchedulers

class NetworkStatusInteractor(private val networkUseCase: NetworkStateMerger) {

    fun watchNetworkStatus(): Single<Int> =
        networkUseCase.connectionState()

    /**
     * Unlike watchNetworkStatus, this stream is re-emitted on the o8 scheduler, so subscribers
     * receive changes there.
     */
    fun observeNetworkStatus(): Observable<Int> =
        networkUseCase.networkChanges()
            .observeOn(AndroidSchedulers.mainThread())
}
