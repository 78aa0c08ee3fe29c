/*
 * Holds one page of location results, with total count, page size, neighbouring page numbers and
 * search text.
 */
package aldalia.com.aldalia.data.model.entities.remote

data class CreateTaskLocationWrapper(
        val count: Int?,
        val size: Int,
        val nextPage: Int?,
        val previousPage: Int?,
        val searchQuery: String = "",
        val results: List<CreateTaskListLocationModel>
)
