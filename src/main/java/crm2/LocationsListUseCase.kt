/*
 * Passes location list queries and network state reads through to the CRM data source, the sync
 * controller and the network state merger.
 */
package crm2

import app.sync.NetworkStateMerger
import app.tasks.SyncController
import qf.CrmDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocationsListUseCase @Inject constructor(
    private val crmRepository: CrmDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val networkDataSource: SyncController
) {
    /**
     * Arguments reach CrmDataSource unchanged; the query runs on the io scheduler and its results
     * arrive on the Android main thread.
     */
    fun getLocations(
        size: Int,
        page: Int,
        search: String,
        client: List<Int>?,
        owners: List<String>?
    ) = crmRepository.getLocations(size, page, search, client, owners)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reports SyncController.isSyncing() under the name isOnline.
     */
    fun isOnline() = networkDataSource.isSyncing()
    fun observeNetworkState(): Observable<Int> = networkUseCase.networkChanges

    /** The name LocationPresenter follows the network changes under. */
    fun subscribeLocationChanges(): Observable<Int> = observeNetworkState()
}
