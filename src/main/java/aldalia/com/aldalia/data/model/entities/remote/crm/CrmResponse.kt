package aldalia.com.aldalia.data.model.entities.remote.crm

import d7.c_2

/**
 * Only the "pk" key is mapped. id is a Long here, while CrmItem keeps its "pk" as a String.
 */
class CrmResponse(
    @c_2("pk") val id: Long
)
