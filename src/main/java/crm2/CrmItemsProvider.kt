/*
 * Turns CRM lookups into one shape, a PagingResult of CrmItem, choosing the repository call by
 * ResultType. Fifteen categories go to key-based repository methods, with the key built from
 * EntityType by CrmTypeConverter. OWNER pages remote senders. CONTACT, ASSET, LOCATION and CLIENT
 * read either local option lists or paged remote endpoints, as fromCache decides. Local lists are
 * wrapped as a single page whose next and previous are 0, while remote pages keep their own paging
 * fields; every result is subscribed on the io scheduler and observed on the Android main thread.
 */
package crm2

import app.ui.main.EntityType
import app.ui.main.ResultType
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.Location2
import qf.CrmDataSource
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.notification.Sender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * crmConverter is used only to turn the EntityType argument into the key for the key-based
 * lookups.
 */
class CrmItemsProvider(
    private val crmRepository: CrmDataSource,
    private val crmConverter: CrmTypeConverter,
) {

    /** The graph builds the provider over the CRM repository, each with its own converter. */
    @Inject
    constructor(crmRepository: CrmDataSource) : this(crmRepository, CrmTypeConverter())

    /**
     * Wraps the whole cached list as one page: count is the list size and next and previous are 0,
     * so three entities give count 3 and no further page. A null mainLocation stays null after the
     * toLong conversion.
     */
    private fun clientsToItems(locations: List<ClientItemEntity>): PagingResult<List<CrmItem>> =
        locations.map { client ->
            CrmItem(
                id = client.primaryKey.toString(),
                name = client.name.orEmpty(),
                main_location = client.mainLocation?.toLong(),
            )
        }.let {
            PagingResult(
                count = it.size,
                next = 0,
                previous = 0,
                result = it
            )
        }


    /**
     * Keeps the server's count, next and previous; each company's pk becomes the string id, and a
     * null name becomes an empty string.
     */
    private fun companyPageToItems(companies: PagingResult<List<ResultsCompanyResponse>>): PagingResult<List<CrmItem>> =
        PagingResult(
            count = companies.count,
            next = companies.next,
            previous = companies.previous,
            result = companies.result.map {
                CrmItem(
                    id = it.pk.toString(),
                    name = it.name.orEmpty(),
                    main_location = it.main_location,
                )
            }
        )


    /**
     * Only id and name are set, from primaryKey and fullName, so every other CrmItem field keeps
     * its default. The list is wrapped as one page the same way clientsToItems does it.
     */
    private fun contactsToItems(contacts: List<ContactItemEntity>): PagingResult<List<CrmItem>> =
        contacts.map {
            CrmItem(
                id = it.primaryKey.toString(),
                name = it.fullName.orEmpty(),
            )
        }.let {
            PagingResult(
                count = it.size,
                next = 0,
                previous = 0,
                result = it
            )
        }


    /**
     * Remote paging fields are kept. Each item is built positionally from pk and fullName, and
     * fullName is passed as received.
     */
    private fun contactPageToItems(contacts: PagingResult<List<CreateTaskListContactResponse>>): PagingResult<List<CrmItem>> =
        PagingResult(
            count = contacts.count,
            next = contacts.next,
            previous = contacts.previous,
            result = contacts.result.map { CrmItem(it.pk.toString(), it.fullName) }
        )


    /**
     * The display name prefers rawAddress and falls back to name, while parent_name always carries
     * name. A location with both set shows its address with the name as parent; one without
     * rawAddress shows its name in both places.
     */
    private fun locationsToItems(locations: List<Location2>): PagingResult<List<CrmItem>> =
        locations.map {
            CrmItem(
                id = it.id.toString(),
                name = it.rawAddress ?: it.name,
                parent_name = it.name
            )
        }.let {
            PagingResult(
                count = it.size,
                next = 0,
                previous = 0,
                result = it
            )
        }


    /**
     * Uses the same naming rule as locationsToItems and also fills main_location from the
     * location's client.
     */
    private fun locationPageToItems(locations: PagingResult<List<ResultsLocation>>): PagingResult<List<CrmItem>> =
        PagingResult(
            count = locations.count,
            next = locations.next,
            previous = locations.previous,
            result = locations.result.map {
                CrmItem(
                    id = it.pk.toString(),
                    name = it.raw_address ?: it.name,
                    main_location = it.client.main_location,
                    parent_name = it.name
                )
            }
        )


    /**
     * The id comes from the sender's user field rather than a pk, and fullName becomes the name.
     */
    private fun senderPageToItems(contacts: PagingResult<List<Sender>>): PagingResult<List<CrmItem>> =
        PagingResult(
            count = contacts.count,
            next = contacts.next,
            previous = contacts.previous,
            result = contacts.result.map { CrmItem(it.user, it.fullName) }
        )


    /**
     * Cached assets become one page with next and previous set to 0; ids come from primaryKey and
     * null names become empty strings.
     */
    private fun assetsToItems(assets: List<AssetItemEntity>): PagingResult<List<CrmItem>> =
        assets.map {
            val primaryKey = it.primaryKey.toString()
            CrmItem(id = primaryKey, name = it.name.orEmpty())
        }.let {
            PagingResult(
                count = it.size,
                next = 0,
                previous = 0,
                result = it
            )
        }


    /**
     * Keeps the remote paging fields; each item takes pk as its id and the name as received.
     */
    private fun assetPageToItems(assets: PagingResult<List<CreateTaskListAssetResponse>>): PagingResult<List<CrmItem>> {
        return PagingResult(
            count = assets.count,
            next = assets.next,
            previous = assets.previous,
            result = assets.result.map { CrmItem(it.pk.toString(), it.name) }
        )
    }


    /**
     * Both branches map to the same PagingResult of CrmItem shape, so the caller gets one result
     * type from either source. The cached branch ignores size and page and passes search,
     * locations and client to getCompanyOptions; the remote branch passes everything to getAssets,
     * with locations before client.
     */
    private fun fetchAssetItems(
        size: Int,
        page: Int,
        search: String?,
        client: List<Int>?,
        locations: List<Int>?,
        fromCache: Boolean,
    ) = if (fromCache)
        crmRepository.getCompanyOptions(search, locations, client)
            .map { assetsToItems(it) }
    else
        crmRepository.getAssets(size, page, search, locations, client)
            .map { assetPageToItems(it) }


    /**
     * The cached branch drops size and page. The remote branch names locations, contact and asset
     * so they reach getCompanies' matching parameters.
     */
    private fun fetchClientItems(
        size: Int,
        page: Int,
        search: String?,
        locations: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?,
        fromCache: Boolean,
    ) = if (fromCache)
        crmRepository.getLocationOptions(search, locations, contact, asset)
            .map { clientsToItems(it) }
    else
        crmRepository.getCompanies(size, page, search, locations = locations, contact = contact, asset = asset)
            .map { companyPageToItems(it) }


    /**
     * On the remote branch the client filter goes to getContacts as its company argument.
     */
    private fun fetchContactItems(
        size: Int,
        page: Int,
        search: String?,
        locations: List<Int>?,
        client: List<Int>?,
        fromCache: Boolean,
    ) = if (fromCache)
        crmRepository.getContactOptions(search, locations, client)
            .map { contactsToItems(it) }
    else
        crmRepository.getContacts(size, page, search, locations, company = client)
            .map { contactPageToItems(it) }


    /**
     * The cached branch calls getAssetOptions with client, contact and asset and maps the result
     * through locationsToItems; the remote branch pages getLocations.
     */
    private fun fetchLocationItems(
        size: Int,
        page: Int,
        search: String?,
        client: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?,
        fromCache: Boolean,
    ) = if (fromCache)
        crmRepository.getAssetOptions(search, client, contact, asset)
            .map { locationsToItems(it) }
    else
        crmRepository.getLocations(size, page, search, client, contact = contact, asset = asset)
            .map { locationPageToItems(it) }


    /**
     * Positional entry point in which every argument is required. It forwards unchanged to
     * fetchCrmItems, so that method's defaults only help its direct callers.
     */
    fun getCrmItems(
        crmCategory: ResultType, size: Int, page: Int, crm: EntityType?, search: String?, locations: List<Int>?,
        client: List<Int>?, contact: List<Int>?, asset: List<Int>?, fromCache: Boolean,
    ) = fetchCrmItems(crmCategory, size, page, crm, search, locations, client, contact, asset, fromCache)

    // Simple categories are looked up by the converted entity key; the remaining ones
    // are loaded from the local cache or the paged remote endpoints.
    fun fetchCrmItems(
        crmCategory: ResultType,
        size: Int,
        page: Int,
        crm: EntityType?,
        search: String? = null,
        locations: List<Int>? = null,
        client: List<Int>? = null,
        contact: List<Int>? = null,
        asset: List<Int>? = null,
        fromCache: Boolean,
    ) = when (crmCategory) {
        // For the key-based categories only crm, size, page and search are used; the list filters
        // and fromCache are ignored. A null or unmapped crm still reaches the repository, carrying
        // the converter's fallback key.
        ResultType.TYPE -> crmRepository.getCrmItemsForCompanies(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.SPECIALITY -> crmRepository.getCrmItemsForUsers(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.STATUS -> crmRepository.getCrmItemsForReports(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.PRIORITY -> crmRepository.getCrmItemsForOrders(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.CITY -> crmRepository.getCrmItemsForInvoices(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.MODEL -> crmRepository.getCrmItemsForQuotes(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.SIZE -> crmRepository.getCrmItemsForTickets(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.INDUSTRY -> crmRepository.getCrmItemsForTasks(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.CONTRACT -> crmRepository.getCrmItemsForContacts(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.REGION -> crmRepository.getCrmItemsForSenders(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.SUBREGION -> crmRepository.getCrmItemsForGroups(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.JOB -> crmRepository.getCrmItemsForDeals(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.PROCEEDS -> crmRepository.getCrmItemsForAssets(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.GROUP -> crmRepository.getCrmItemsForProjects(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        ResultType.STAFF -> crmRepository.getCrmItemsForLocations(
            crmConverter.crmTypeToKey(crm),
            size,
            page,
            search
        )

        // OWNER ignores crm, the list filters and fromCache, and always pages remote senders.
        ResultType.OWNER -> crmRepository.getSenders(size, page, search).map { senderPageToItems(it) }
        // These four categories pass fromCache on. Each call must follow its helper's own
        // parameter order, which differs between them: ASSET passes client before locations,
        // CLIENT passes locations first. The subscribeOn and observeOn after the when apply to
        // whichever branch is chosen.
        ResultType.CONTACT -> fetchContactItems(size, page, search, locations, client, fromCache)
        ResultType.ASSET -> fetchAssetItems(size, page, search, client, locations, fromCache)
        ResultType.LOCATION -> fetchLocationItems(size, page, search, client, contact, asset, fromCache)
        ResultType.CLIENT -> fetchClientItems(size, page, search, locations, contact, asset, fromCache)

    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
