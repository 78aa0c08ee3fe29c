package qf

import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.ContactWithLocation

// The entity fields under the names CrmRepositoryImpl reads; the DAO lists hold platform-typed
// (nullable) elements, read here as the Java code read them.
internal val ContactItemEntity.contactId: Long get() = pk
internal val ContactWithLocation?.locationId: Long get() = this!!.location
internal val ClientItemEntity?.mainLocationId: Long? get() = this!!.main_location_id

/** The user list (the OWNER picker's senders) under the name CrmRepositoryImpl calls; no search goes as an empty one. */
internal fun app.api.CrmApi.getSenders(size: Int, page: Int, search: String?) = getUsers(size, page, search.orEmpty())
