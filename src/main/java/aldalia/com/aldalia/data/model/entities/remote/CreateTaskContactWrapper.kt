/*
 * Same paging shape as the company wrapper, but holding contact models; searchQuery defaults to
 * empty when not passed.
 */
package aldalia.com.aldalia.data.model.entities.remote

import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

data class CreateTaskContactWrapper(
        val count: Int?,
        val size: Int,
        val nextPage: Int?,
        val previousPage: Int?,
        val searchQuery: String = "",
        val results: List<CreateTaskListContactModel>
)
