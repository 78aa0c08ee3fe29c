/*
 * One page of company results, with its paging numbers and the query that produced it.
 */
package aldalia.com.aldalia.data.model.entities.remote

data class CreateTaskCompanyWrapper(
        val count: Int?,
        val size: Int,
        val nextPage: Int?,
        val previousPage: Int?,
        val searchQuery: String = "",
        val results: List<CreateTaskListCompanyModel>
)
