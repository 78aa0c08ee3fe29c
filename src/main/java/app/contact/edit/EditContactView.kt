/*
 * Screen contract driven by the edit presenter: visibility setters on attach, data refreshes after
 * each change, the category on each picker launch, and save-result messages.
 */
package app.contact.edit

import app.access.TaskView
import app.ui.main.ResultType

interface EditContactView : TaskView {

    fun showContactData(contactData: ContactData)

    fun setNameVisible(canViewContactName: Boolean)

    fun setPhoneVisible(isLoggedIn: Boolean)

    fun setDescriptionVisible(canViewContactDescription: Boolean)

    fun setTitleVisible(canViewContactTitle: Boolean)

    fun setAddressVisible(canViewContactAddress: Boolean)

    fun setEmailVisible(canViewContactEmail: Boolean)

    fun refreshData(contactData: ContactData)

    fun showCategory(category: ResultType)

    fun showContactCreated(name: String)

    fun showContactUpdated(name: String)

}
