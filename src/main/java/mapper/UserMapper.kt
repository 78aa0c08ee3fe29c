/*
 * Turns a remote user into a person name. It uses the profile's pk when present, otherwise the
 * user's own pk, and empty first and last names when the profile is missing.
 */
package mapper

import app.localdata.PersonName
import aldalia.com.aldalia.data.model.entities.remote.task.UsersRemote

class UserMapper : Mapper<UsersRemote, PersonName> {

    override fun transform(entity: UsersRemote): PersonName {
        return PersonName(
                id = entity.profile?.pk ?: entity.pk,
                firstName = entity.profile?.firstName ?: "",
                secondName = entity.profile?.lastName ?: ""
        )
    }

    /** The list form TaskRepositoryImpl calls. */
    fun transformAll(users: List<UsersRemote>): List<PersonName> = Mapper.ListMapping.transformAll(this, users)
}
