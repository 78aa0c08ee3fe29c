/*
 * Declares the CRM data contract used by the app's pickers, list screens and edit forms. The four
 * *Options methods take a nullable search plus nullable id filters and return one unpaged list.
 * The paged queries take size, page and search and wrap each page in PagingResult. The
 * getCrmItemsFor… family returns CrmItem pages for one record kind each. The create and update
 * calls return Single<CrmResponse>. CrmRepositoryImpl is the implementation shown here.
 */
package qf

import io.reactivex.Maybe
import io.reactivex.Single
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.Location2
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
 * Every method returns an RxJava Maybe or Single, so nothing runs until a caller subscribes.
 */
interface CrmDataSource {

    /**
     * Returns AssetItemEntity rows for a company picker. Search, location ids and client ids are
     * all nullable, so a caller may pass none of them.
     */
    fun getCompanyOptions(
        search: String?, locations: List<Int>?, client: List<Int>?,
    ): Maybe<List<AssetItemEntity>>

    /**
     * Returns ContactItemEntity rows and takes the same filter shape as getCompanyOptions: search,
     * location ids and client ids.
     */
    fun getContactOptions(
        search: String?, locations: List<Int>?, client: List<Int>?,
    ): Maybe<List<ContactItemEntity>>

    /**
     * Returns Location2 rows, narrowed by free text or by client, contact and asset ids.
     */
    fun getAssetOptions(
        search: String?, client: List<Int>?, contact: List<Int>?,
        asset: List<Int>?,
    ): Maybe<List<Location2>>

    /**
     * Returns ClientItemEntity rows, narrowed by free text or by location, contact and asset ids.
     */
    fun getLocationOptions(
        search: String?, location: List<Int>?, contact: List<Int>?,
        asset: List<Int>?,
    ): Maybe<List<ClientItemEntity>>

    /**
     * API DATA SOURCE METHODS
     */
    fun getCompanies(
        size: Int, page: Int, search: String?, owners: List<String>? = null,
        location: List<Int>? = null, contact: List<Int>? = null, asset: List<Int>? = null,
    ): Maybe<PagingResult<List<ResultsCompanyResponse>>>

    /**
     * The filter lists default to null, so a caller names only the filters it needs, for example
     * getLocations(20, 1, null, client = listOf(5)). Size sets the page length and page picks the
     * page.
     */
    fun getLocations(
        size: Int, page: Int, search: String?, client: List<Int>? = null,
        owners: List<String>? = null, contact: List<Int>? = null, asset: List<Int>? = null,
    ): Maybe<PagingResult<List<ResultsLocation>>>

    /**
     * Adds speciality and job id filters to the common paged shape. Owners are strings here, while
     * the other filters are Int ids.
     */
    fun getContacts(
        size: Int, page: Int, search: String?, locations: List<Int>? = null,
        speciality: List<Int>? = null, job: List<Int>? = null,
        client: List<Int>? = null, owners: List<String>? = null,
    ): Maybe<PagingResult<List<CreateTaskListContactResponse>>>

    fun getAssets(
        size: Int, page: Int, search: String?, locations: List<Int>? = null,
        client: List<Int>? = null, owners: List<String>? = null,
    ): Maybe<PagingResult<List<CreateTaskListAssetResponse>>>


    /**
     * Every getCrmItemsFor… method shares this shape: a crm string, size, page and an optional
     * search, returning a page of CrmItem. They differ only in the record kind named in the
     * method.
     */
    fun getCrmItemsForQuotes(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForCompanies(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForTickets(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForDeals(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForOrders(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForContacts(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForAssets(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForLocations(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForGroups(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForUsers(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForTasks(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForReports(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForInvoices(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForProjects(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>

    fun getCrmItemsForEvents(
        crm: String, size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<CrmItem>>>


    /**
     * Has no crm argument and no id filters, only paging and search.
     */
    fun getSenders(
        size: Int, page: Int, search: String?
    ): Maybe<PagingResult<List<Sender>>>


    /**
     * Writes return Single rather than Maybe, so a subscriber always gets either one CrmResponse
     * or an error.
     */
    fun createCompany(id: Long, createCompany: CreateCompany): Single<CrmResponse>
    /**
     * In CrmRepositoryImpl, an id of 0 turns updateLocation, updateAsset and updateContact into
     * create calls, while updateCompany always calls update.
     */
    fun updateCompany(id: Long, updateCompany: UpdateCompany): Single<CrmResponse>
    fun updateLocation(id: Long, updateLocation: UpdateLocation): Single<CrmResponse>
    fun updateAsset(id: Long, updateAsset: UpdateAsset): Single<CrmResponse>
    fun updateContact(id: Long, updateContact: UpdateContact): Single<CrmResponse>

}
