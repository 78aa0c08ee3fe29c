/*
 * Sends contact edits through the CRM data source and loads the companies linked to a contact's
 * locations. Both calls run on the IO scheduler and deliver on the Android main thread. Companies
 * arrive as CrmItem values built by mapCompanyPage.
 */
package crm2

import app.contact.edit.ContactData
import qf.CrmDataSource
import app.tasks.UserDataSource
import io.reactivex.Maybe
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactCrmService(
    private val crmRepository: CrmDataSource,
    private val usersDataSource: UserDataSource,
) {

    /**
     * Keeps the count and page links and turns each company into a CrmItem. The item's id is the
     * pk as text, and a missing name becomes an empty string.
     */
    private fun mapCompanyPage(
        paging: PagingResult<List<ResultsCompanyResponse>>
    ): PagingResult<List<CrmItem>> =
        PagingResult(
            paging.count,
            paging.next,
            paging.previous,
            paging.result.map { response -> CrmItem(response.pk.toString(), response.name ?: "", response.main_location) }
        )

    /**
     * Form fields map onto differently named request fields: job goes to speciality, speciality to
     * speciality2, and type to specialityType. Picked values go through toIntOrNull and become
     * null if absent or non-numeric. Location ids use toInt instead, which throws on non-numeric
     * text.
     */
    private fun toUpdateContact(contactData: ContactData): UpdateContact {
        return UpdateContact(
            name = contactData.name,
            phone = contactData.phoneNumber,
            email = contactData.email,
            description = contactData.description,
            speciality = contactData.job?.id?.toIntOrNull(),
            priority = contactData.priority?.id?.toIntOrNull(),
            speciality2 = contactData.speciality?.id?.toIntOrNull(),
            contactStatus = contactData.status?.id?.toIntOrNull(),
            specialityType = contactData.type?.id?.toIntOrNull(),
            location = contactData.location?.map { location -> location.id.toInt() },
            owners = contactData.owners?.map { owner -> owner.id }
        )
    }

    fun updateContact(id: Long, contactData: ContactData): Single<CrmResponse> {
        return crmRepository.updateContact(id, toUpdateContact(contactData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the companies of the given locations, all on one page; the list may be empty.
     */
    fun getCompanies(location: List<CrmItem>): Maybe<List<CrmItem>> {
        // Int.MAX_VALUE items per page asks for every match in one request, so the next and
        // previous links are never followed.
        return crmRepository.getCompanies(
            page = 1,
            itemsPerPage = Int.MAX_VALUE,
            sort = "",
            locations = location.map { it.id.toInt() }
        ).map { mapCompanyPage(it) }
            .map {
                // The whole list is emitted, so finding no companies yields an empty list as a
                // value rather than an empty Maybe.
                it.result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isLoggedIn(): Boolean {
        return usersDataSource.isUserActive()
    }
}
