package crm2

import io.reactivex.Observable
import io.reactivex.Single
import app.sync.NetworkStateMerger
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class NetworkStatusInteractor @Inject constructor(private val networkUseCase: NetworkStateMerger) {

    fun watchNetworkStatus(): Single<Int> =
        networkUseCase.connectionState

    /**
     * Unlike watchNetworkStatus, this stream is re-emitted on the o8 scheduler, so subscribers
     * receive changes there.
     */
    fun observeNetworkStatus(): Observable<Int> =
        networkUseCase.networkChanges
            .observeOn(AndroidSchedulers.mainThread())

    /** The name CrmPresenter reads the current state under. */
    fun getNetworkState(): Single<Int> = watchNetworkStatus()

    /** The name CrmPresenter follows the changes under. */
    fun subscribeOnNetworkState(): Observable<Int> = observeNetworkStatus()
}
