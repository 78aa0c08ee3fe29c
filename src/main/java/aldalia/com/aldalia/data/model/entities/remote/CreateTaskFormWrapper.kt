/*
 * Paging wrapper for form results; unlike the company and contact wrappers, its results list may
 * be null.
 */
package aldalia.com.aldalia.data.model.entities.remote

data class CreateTaskFormWrapper(
        val count: Int?,
        val size: Int,
        val nextPage: Int?,
        val previousPage: Int?,
        val searchQuery: String = "",
        val results: List<CreateTaskListFormModel>?
)
