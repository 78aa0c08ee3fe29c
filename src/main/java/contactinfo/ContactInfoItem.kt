package contactinfo

import app.contact.edit.ContactData

/** The contact card's data, handed to the contact editor: the editor's ContactData. */
typealias ContactInfoItem = ContactData
