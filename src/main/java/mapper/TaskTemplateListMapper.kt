/*
 * Builds a CreateTaskFormWrapper from one page of form search results, turning each result's pk
 * and name into an unselected CreateTaskListFormModel and copying count, size and page links;
 * toFormModel does the same for a single result.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskFormWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsFormResponse

class TaskTemplateListMapper {

    fun buildFormWrapper(
        searchValue: String?,
        response: CreateTaskListFormResponse
    ): CreateTaskFormWrapper {
        // Order follows response.results; an empty page yields an empty listForm.
        val result = mutableListOf<CreateTaskListFormModel>()
        response.results.forEach {
            result.add(
                CreateTaskListFormModel(
                    formId = it.pk,
                    formName = it.name,
                    isSelected = false
                )
            )
        }

        // A null searchValue is stored as an empty string.
        return CreateTaskFormWrapper(
            count = response.count,
            size = response.size,
            nextPage = response.nextPage,
            prevPage = response.previousPage,
            searchValue = searchValue ?: "",
            listForm = result
        )
    }


    /**
     * Builds the same unselected model as the loop in buildFormWrapper, so a change to one mapping
     * should be mirrored in the other.
     */
    fun toFormModel(response: ResultsFormResponse): CreateTaskListFormModel {
        return CreateTaskListFormModel(response.pk, response.name, false)
    }
}
