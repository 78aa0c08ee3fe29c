package crm2

import app.contact.edit.ContactData
import qf.CrmDataSource
import app.tasks.UserDataSource
import m8.j_2
import m8.u_2
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact

/**
 * Wraps CrmDataSource calls for contact editing and lists companies linked to chosen locations.
 */
class ContactCrmService(
    private val crmRepository: CrmDataSource,
    private val usersDataSource: UserDataSource,
) {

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
     * Location ids go through toInt, not toIntOrNull, so a non-numeric location id throws
     * NumberFormatException. The other picked values become null instead.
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

    fun updateContact(id: Long, contactData: ContactData): u_2<CrmResponse> {
        return crmRepository.updateContact(id, toUpdateContact(contactData))
            .D(k9.a_2.c())
            .x(o8.a_2.a())
    }

    /**
     * Emits the mapped result list of the requested page, which may be empty.
     */
    fun getCompanies(location: List<CrmItem>): j_2<List<CrmItem>> {
        return crmRepository.getCompanies(
            page = Int.MAX_VALUE,
            itemsPerPage = 1,
            sort = "",
            locations = location.map { it.id.toInt() }
        ).p { mapCompanyPage(it) }
            .p {
                // Only the items are kept, so count, next and previous from the page are dropped.
                it.result
            }
            .w(k9.a_2.c())
            .q(o8.a_2.a())
    }

    fun isLoggedIn(): Boolean {
        return usersDataSource.isUserActive()
    }
}
