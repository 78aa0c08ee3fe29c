/*
 * Implements CrmDataSource in two ways. The *Options methods read the local task store. They first
 * turn the caller's client, contact and asset ids into location ids through small DAO lookups,
 * then pick a DAO stream by search, by those ids, or unfiltered. The remaining methods forward
 * their arguments to a CrmApi instance, which is built on every access for the current domain held
 * in preferences. Among the write methods, a zero id makes updateAsset, updateContact and
 * updateLocation create a record, while updateCompany always updates.
 */
package qf

import app.api.CrmApi
import app.dao.LocalTaskStore
import app.di.repository.ApiCallHandler
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.Location2
import app.prefs.AppPreferences
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CreateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateAsset
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateLocation
import aldalia.com.aldalia.data.model.entities.remote.notification.Sender

/**
 * The preferences supply the domain, the ApiCallHandler supplies the service generator, and the
 * LocalTaskStore backs every *Options query.
 */
class CrmRepositoryImpl(
    private val prefs: AppPreferences,
    private val gatewayRepositories: ApiCallHandler,
    private val taskDao: LocalTaskStore

) : CrmDataSource {

    /**
     * This getter has no backing field, so every call re-runs serviceGenerator.execute with the
     * current prefs.domainName. A change of domain is therefore picked up on the next request.
     */
    private val api: CrmApi
        get() = gatewayRepositories.serviceGenerator.execute(
            CrmApi::class.java, prefs.domainName
        )

    /**
     * Merges the given location ids with the main location of each given client. For example,
     * locations [3, 4] and a client whose mainLocationId is 12 give [3, 4, 12]. Duplicates are
     * kept. A client with no main location adds 0. A null from the DAO adds nothing.
     */
    private fun collectCompanyIds(locations: List<Int>?, clients: List<Int>?): List<Int> {
        val ids = ArrayList<Int>()
        locations?.let(ids::addAll)
        clients?.let { client ->
            val clientLocs = resolveClientIds(client)
            clientLocs?.let(ids::addAll)
        }
        return ids
    }

    /**
     * A non-null search takes priority and ignores ids. Otherwise a non-empty id list filters by
     * location. Only when both are absent is the whole asset stream returned.
     */
    private fun selectCompanies(
        search: String?,
        ids: List<Int>
    ): (MaybeSource<List<AssetItemEntity>>){

        return when {
            search != null -> taskDao.observeAssetsBySearch(search)
            ids.isNotEmpty() -> taskDao.observeAssetsByLocation(ids)
            else -> taskDao.observeAssets()
        }

    }

    override fun getCompanyOptions(
        search: String?,
        locations: List<Int>?,
        client: List<Int>?
    ): Maybe<List<AssetItemEntity>> {
        // fromCallable defers the synchronous DAO lookups in collectCompanyIds until subscription.
        // flatMapMaybe then hands the finished id list to the chosen DAO stream.
        return Single.fromCallable { collectCompanyIds(locations, client) }.flatMapMaybe { ids ->
            selectCompanies(search, ids)
        }
    }

    /**
     * Gathers location ids from three sources: the ids given directly, the location of every link
     * of each given contact, and the location of each given asset. For example, location [1], a
     * contact linked to locations 2 and 5, and an asset with no location give [1, 2, 5, 0].
     */
    private fun collectLocationIds(
        location: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): List<Int> {
        val ids = ArrayList<Int>()
        location?.let(ids::addAll)
        contact?.let { contactIds ->
            val contactLocs = resolveLocationIds(contactIds)
            contactLocs?.let(ids::addAll)
        }
        asset?.let { assetIds ->
            val assetLocs = resolveContactIds(assetIds)
            assetLocs?.let(ids::addAll)
        }
        return ids
    }

    private fun selectLocations(
        search: String?,
        ids: List<Int>
    ): (MaybeSource<List<ClientItemEntity>>){

        // The same precedence as selectCompanies applies: search first, then the location ids,
        // then all clients.
        return when {
            search != null -> taskDao.observeClientsBySearch(search)
            ids.isNotEmpty() -> taskDao.observeClientsByLocation(ids)
            else -> taskDao.observeClients()
        }

    }

    override fun getLocationOptions(
        search: String?,
        location: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): Maybe<List<ClientItemEntity>> {
        return Single.fromCallable { collectLocationIds(location, contact, asset) }.flatMapMaybe { ids ->
            selectLocations(search, ids)
        }
    }

    /**
     * Builds the same list as collectCompanyIds: the given locations plus each client's main
     * location, or 0. getContactOptions then treats this list as location ids.
     */
    private fun collectClientIds(locations: List<Int>?, clients: List<Int>?): List<Int> {
        val ids = ArrayList<Int>()
        locations?.let(ids::addAll)
        clients?.let { client ->
            val clientLocs = resolveClientIds(client)
            clientLocs?.let(ids::addAll)
        }
        return ids
    }

    private fun selectContacts(
        search: String?,
        locationsId: List<Int>
    ): (MaybeSource<List<ContactItemEntity>>){

        // When only ids are given, every contact is kept or dropped by its own resolveLocationIds
        // call, so there is one DAO lookup per contact on each emission. A contact with no links,
        // or one whose lookup returns null, is dropped.
        return when {
            search != null -> taskDao.observeContactsBySearch(search)
            // only contacts linked to one of the given locations are emitted
            locationsId.isNotEmpty() -> taskDao.observeAllContacts().map { all ->
                all.filter { contact ->
                    resolveLocationIds(listOf(contact.contactId.toInt()))?.any { it in locationsId } == true
                }
            }
            else -> taskDao.observeContacts()
        }

    }

    override fun getContactOptions(
        search: String?,
        locations: List<Int>?,
        client: List<Int>?
    ): Maybe<List<ContactItemEntity>> {
        // Runs the id collection lazily at subscription, then switches to the contact stream
        // chosen by selectContacts.
        return Single.fromCallable { collectClientIds(locations, client) }.flatMapMaybe { ids ->
            selectContacts(search, ids)
        }
    }

    /**
     * Unlike the other collectors, this one takes no location ids directly. It adds the main
     * locations of the given clients, the linked locations of the given contacts, and the
     * locations of the given assets, in that order.
     */
    private fun collectAssetIds(
        client: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): List<Int> {
        val ids = ArrayList<Int>()
        client?.let { clientIds ->
            val clientLocs = resolveClientIds(clientIds)
            clientLocs?.let(ids::addAll)
        }
        contact?.let { contactIds ->
            val contactLocs = resolveLocationIds(contactIds)
            contactLocs?.let(ids::addAll)
        }
        asset?.let { assetIds ->
            val assetLocs = resolveContactIds(assetIds)
            assetLocs?.let(ids::addAll)
        }
        return ids
    }

    private fun selectAssets(
        search: String?,
        ids: List<Int>
    ): (MaybeSource<List<Location2>>){

        // A non-null search bypasses the collected ids entirely. A non-empty list selects those
        // Location2 rows. Otherwise all locations are returned.
        return when {
            search != null -> taskDao.observeLocationsBySearch(search)
            ids.isNotEmpty() -> taskDao.observeLocationsByIds(ids)
            else -> taskDao.observeLocations()
        }

    }

    override fun getAssetOptions(
        search: String?,
        client: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): Maybe<List<Location2>> {
        // The id collection, and with it the three DAO lookups, happens only when the Maybe is
        // subscribed.
        return Single.fromCallable { collectAssetIds(client, contact, asset) }.flatMapMaybe { ids ->
            selectAssets(search, ids)
        }
    }

    /**
     * Loads the given asset ids as Longs and maps each asset to its location, using 0 when it has
     * none. The result is null only when the DAO returns null.
     */
    private fun resolveContactIds(contact: List<Int>): List<Int>? =
        taskDao.getAssetsByIds(contact.map { it.toLong() })?.map { it.location ?: 0 }

    /**
     * Maps each given client id to that client's mainLocationId, narrowed to Int, with 0 when the
     * client has none.
     */
    private fun resolveClientIds(client: List<Int>): List<Int>? =
        taskDao.getClientsByIds(client.map { it.toLong() })?.map { it.mainLocationId?.toInt() ?: 0 }

    /**
     * Returns one entry per contact link rather than per contact. A contact linked to two
     * locations therefore contributes two ids.
     */
    private fun resolveLocationIds(contact: List<Int>): List<Int>? =
        taskDao.getContactLinks(contact.map { it.toLong() })?.map { it.locationId.toInt() }

    /**
     * The remote list methods from here on pass their arguments unchanged, in the same order, to
     * the CrmApi built by the api getter.
     */
    override fun getCompanies(
        size: Int,
        page: Int,
        search: String?,
        owners: List<String>?,
        location: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): Maybe<PagingResult<List<ResultsCompanyResponse>>> {
        return api.getCompanies(size, page, search, owners, location, contact, asset)
    }

    override fun getLocations(
        size: Int,
        page: Int,
        search: String?,
        client: List<Int>?,
        owners: List<String>?,
        contact: List<Int>?,
        asset: List<Int>?
    ): Maybe<PagingResult<List<ResultsLocation>>> {
        return api.getLocations(size, page, search, client, owners, contact, asset)
    }

    override fun createCompany(id: Long, createCompany: CreateCompany):
            Single<CrmResponse> {
        // Only the request body is sent, and the id argument is not passed on.
        return api.createCompany(createCompany)
    }

    override fun getCrmItemsForCompanies(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        // Each getCrmItemsFor… override forwards crm, size, page and search to the CrmApi method
        // of the same name.
        return api.getCrmItemsForCompanies(crm, size, page, search)
    }

    override fun getCrmItemsForTickets(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForTickets(crm, size, page, search)
    }

    override fun getCrmItemsForDeals(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForDeals(crm, size, page, search)
    }

    override fun getCrmItemsForOrders(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForOrders(crm, size, page, search)
    }

    override fun getCrmItemsForContacts(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForContacts(crm, size, page, search)
    }

    override fun getCrmItemsForAssets(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForAssets(crm, size, page, search)
    }

    override fun getCrmItemsForLocations(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForLocations(crm, size, page, search)
    }

    override fun getCrmItemsForGroups(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForGroups(crm, size, page, search)
    }

    override fun getCrmItemsForUsers(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForUsers(crm, size, page, search)
    }

    override fun getCrmItemsForTasks(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForTasks(crm, size, page, search)
    }

    override fun getCrmItemsForReports(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForReports(crm, size, page, search)
    }

    override fun getCrmItemsForInvoices(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForInvoices(crm, size, page, search)
    }

    override fun getCrmItemsForQuotes(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForQuotes(crm, size, page, search)
    }

    override fun getCrmItemsForProjects(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForProjects(crm, size, page, search)
    }

    override fun getCrmItemsForEvents(
        crm: String,
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<CrmItem>>> {
        return api.getCrmItemsForEvents(crm, size, page, search)
    }

    override fun getSenders(
        size: Int,
        page: Int,
        search: String?
    ): Maybe<PagingResult<List<Sender>>> {
        // Senders are paged and searched like the CRM items, but without a crm argument.
        return api.getSenders(size, page, search)
    }


    override fun updateAsset(id: Long, updateAsset: UpdateAsset): Single<CrmResponse> {
        // An id of 0 means there is no record yet, so the body is posted through createAsset. Any
        // other id updates that asset in place.
        return if (id == 0L) {
            api.createAsset(updateAsset)
        } else {
            api.updateAsset(id, updateAsset)
        }
    }

    override fun updateCompany(
        id: Long,
        updateCompany: UpdateCompany
    ): Single<CrmResponse> {
        // This method has no id-0 branch, so the id is always passed to api.updateCompany.
        return api.updateCompany(id, updateCompany)
    }

    override fun updateContact(id: Long, updateContact: UpdateContact): Single<CrmResponse> {
        // An id of 0 routes the body to createContact. Any other id updates that contact.
        return if (id == 0L) {
            api.createContact(updateContact)
        } else {
            api.updateContact(id, updateContact)
        }
    }

    override fun updateLocation(id: Long, updateLocation: UpdateLocation): Single<CrmResponse> {
        // An id of 0 routes the body to createLocation. Any other id updates that location.
        return if (id == 0L) {
            api.createLocation(updateLocation)
        } else {
            api.updateLocation(id, updateLocation)
        }
    }

    override fun getAssets(
        size: Int,
        page: Int,
        search: String?,
        locations: List<Int>?,
        client: List<Int>?,
        owners: List<String>?
    ): Maybe<PagingResult<List<CreateTaskListAssetResponse>>> {
        // Locations, client and owners are forwarded in the same order as the interface declares
        // them.
        return api.getAssets(size, page, search, locations, client, owners)
    }


    override fun getContacts(
        size: Int,
        page: Int,
        search: String?,
        locations: List<Int>?,
        speciality: List<Int>?,
        job: List<Int>?,
        client: List<Int>?,
        owners: List<String>?
    ): Maybe<PagingResult<List<CreateTaskListContactResponse>>> {
        // All eight arguments are forwarded in declaration order, including the speciality and job
        // filters.
        return api.getContacts(size, page, search, locations, speciality, job, client, owners)
    }


}
