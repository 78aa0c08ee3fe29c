/*
 * Converts a remote contact into a local contact entity, copying name, phone and email and turning
 * a missing id into 0 instead of failing.
 */
package mapper

import app.localdata.ContactItemEntity
import aldalia.com.aldalia.data.model.entities.remote.ContactsItemRemote

class ContactsItemMapper : Mapper<ContactsItemRemote, ContactItemEntity> {

    override fun transform(entity: ContactsItemRemote): ContactItemEntity {
        return ContactItemEntity(
                id = entity.id?.toLong() ?: 0,
                fullName = entity.fullName,
                phoneNumber = entity.phoneNumber,
                email = entity.email
        )
    }
}
