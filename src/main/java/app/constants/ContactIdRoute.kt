package app.constants

import app.ui.contactinfo.ContactInfoFragment
import navigation.Screen

/**
 * Route that opens ContactInfoFragment for the given contact id.
 */
class ContactIdRoute(
    private val contactId: Long,
) : Screen() {

    override fun createFragment(): ContactInfoFragment = ContactInfoFragment.newInstance(contactId)
}
