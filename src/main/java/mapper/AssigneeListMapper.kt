/*
 * Builds a CreateTaskAssigneeWrapper from one page of assignee results, mapping each entry to a
 * model with user id, first and last name and avatar, all marked unselected.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse

class AssigneeListMapper {

    fun buildAssigneeWrapper(
        searchValue: String?,
        response: CreateTaskListAssigneeResponse
    ): CreateTaskAssigneeWrapper {
        val result = mutableListOf<CreateTaskListAssigneeModel>()
        // results may be null; then listAssignee is empty, but count, size and page links are
        // still copied.
        response.results?.forEach {
            result.add(
                CreateTaskListAssigneeModel(
                    userId = it.user,
                    firstName = it.first_name,
                    lastName = it.last_name,
                    avatar = it.avatar,
                    isSelected = false
                )
            )
        }

        // searchValue falls back to an empty string when null.
        return CreateTaskAssigneeWrapper(
            count = response.count,
            size = response.size,
            nextPage = response.nextPage,
            prevPage = response.previousPage,
            searchValue = searchValue ?: "",
            listAssignee = result
        )
    }
}
