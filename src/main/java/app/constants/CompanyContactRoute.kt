/*
 * Opens EditContactFragment with the owning company's id and the contact data, both fixed when the
 * route is constructed.
 */
package app.constants

import app.contact.edit.ContactData
import app.contact.edit.EditContactFragment
import navigation.Screen

class CompanyContactRoute(
    private val companyId: Long,
    private val contactData: ContactData,
) : Screen() {

    override fun createFragment(): EditContactFragment = EditContactFragment.newInstance(companyId, contactData)
}
