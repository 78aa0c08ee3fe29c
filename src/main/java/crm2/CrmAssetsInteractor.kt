/*
 * Gives callers asset pages and network state from injected sources. fetchAssets hands its filters
 * unchanged to CrmDataSource.getAssets, subscribes on the io scheduler and delivers on the Android
 * main thread. isConnected and observeNetworkStatus return what SyncController and
 * NetworkStateMerger give, with no scheduler applied.
 */
package crm2

import app.tasks.SyncController
import io.reactivex.Maybe
import io.reactivex.Observable
import app.sync.NetworkStateMerger
import qf.CrmDataSource
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CrmAssetsInteractor @Inject constructor(
    private val crmRepository: CrmDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val networkDataSource: SyncController,
) {

    /**
     * Returns SyncController.isSyncing(), read synchronously on the calling thread.
     */
    fun isConnected(): Boolean {
        return networkDataSource.isSyncing()
    }

    fun fetchAssets(
        size: Int,
        page: Int,
        search: String,
        locations: List<Int>?,
        client: List<Int>?,
        owners: List<String>?,
    ): Maybe<PagingResult<List<CreateTaskListAssetResponse>>> {
        return crmRepository.getAssets(size, page, search, locations, client, owners)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun observeNetworkStatus(): Observable<Int> {
        return networkUseCase.networkChanges
    }
}
