/*
 * Gives ContactPresenter one entry point for the contact page request and for the network signals.
 * fetchContacts passes every argument, null filter lists included, unchanged to
 * CrmDataSource.getContacts and returns its Maybe without adding any scheduling.
 */
package app.contacts.list

import app.sync.NetworkStateMerger
import app.tasks.SyncController
import qf.CrmDataSource
import io.reactivex.Maybe
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

class ContactInteractor @Inject constructor(
    private val crmRepository: CrmDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val networkDataSource: SyncController
) {

    fun fetchContacts(
        size: Int,
        page: Int,
        search: String,
        locations: List<Int>?,
        speciality: List<Int>?,
        job: List<Int>?,
        client: List<Int>?,
        owners: List<String>?
    ): Maybe<PagingResult<List<CreateTaskListContactResponse>>> =
        crmRepository.getContacts(
            size,
            page,
            search,
            locations,
            speciality,
            job,
            client,
            owners
        )

    /**
     * Returns SyncController.isSyncing(); ContactPresenter opens contact details only while this
     * is true.
     */
    fun isNetworkAvailable() = networkDataSource.isSyncing()
    fun observeConnectivity() = networkUseCase.networkChanges
}
