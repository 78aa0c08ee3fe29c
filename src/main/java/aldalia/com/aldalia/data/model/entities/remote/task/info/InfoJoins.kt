package aldalia.com.aldalia.data.model.entities.remote.task.info

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/** A contact's speciality: a named item, as TaskContactInfo reads the same key. */
typealias Speciality = CrmItem

/** A client's main location, embedded as the location record. */
typealias MainLocation = Location
