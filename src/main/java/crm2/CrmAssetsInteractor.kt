package crm2

import app.tasks.SyncController
import m8.j_2
import m8.o_2
import app.sync.NetworkStateMerger
import qf.CrmDataSource
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse

class CrmAssetsInteractor(
    private val crmRepository: CrmDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val networkDataSource: SyncController,
) {

    /**
     * Reports the sync controller's isSyncing state, not a direct connectivity probe.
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
    ): j_2<PagingResult<List<CreateTaskListAssetResponse>>> {
        // The repository call and the mapping stay on the scheduler set by w; results are
        // delivered on the one set by q, so callers never switch threads themselves.
        return crmRepository.getAssets(size, page, search, locations, client, owners)
            .w(k9.a_2.c())
            .q(o8.a_2.a())
    }


    fun observeNetworkStatus(): o_2<Int> {
        return networkUseCase.networkChanges()
    }
}
