/*
 * Loads company pages from CrmDataSource and reshapes them into CrmItem pages, next to
 * pass-through reads of user activity, sync state and the network change stream. fetchCompanies
 * sets the order: repository query, mapping through companiesToCrmItems, subscription on the io
 * scheduler, then delivery on the Android main thread.
 */
package crm2

import app.tasks.SyncController
import app.tasks.UserDataSource
import io.reactivex.Maybe
import io.reactivex.Observable
import app.sync.NetworkStateMerger
import qf.CrmDataSource
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CrmCompaniesInteractor @Inject constructor(
    private val crmRepository: CrmDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val networkDataSource: SyncController,
    private val usersDataSource: UserDataSource,
) {
    /**
     * Keeps count, next and previous as the server sent them and maps each company on its own: pk
     * becomes a string id, a null name becomes an empty string, and main_location passes through
     * unchanged.
     */
    private fun companiesToCrmItems(companies: PagingResult<List<ResultsCompanyResponse>>): PagingResult<List<CrmItem>> {
        return PagingResult(
            count = companies.count,
            next = companies.next,
            previous = companies.previous,
            result = companies.result.map {
                CrmItem(
                    id = it.pk.toString(),
                    name = it.name.orEmpty(),
                    mainLocation = it.main_location,
                )
            }
        )
    }

    fun hasUsers() = usersDataSource.isUserActive()

    fun isNetworkAvailable(): Boolean {
        return networkDataSource.isSyncing()
    }

    fun fetchCompanies(
        size: Int,
        page: Int,
        search: String,
        owners: List<String>?,
    ): Maybe<PagingResult<List<CrmItem>>> {
        // observeOn comes last, so only the downstream consumer moves to the main thread; the
        // mapping runs before that switch.
        return crmRepository.getCompanies(size, page, search, owners)
            .map { companiesToCrmItems(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeNetworkStatus(): Observable<Int> {
        return networkUseCase.networkChanges
    }
}
