/*
 * One page of assignee results, with the neighbouring page numbers and the search query behind it.
 */
package aldalia.com.aldalia.data.model.entities.remote

data class CreateTaskAssigneeWrapper(
    val count: Int?,
    val size: Int,
    val nextPage: Int?,
    val previousPage: Int?,
    val searchQuery: String = "",
    val results: List<CreateTaskListAssigneeModel>
)
