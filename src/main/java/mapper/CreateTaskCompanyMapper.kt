/*
 * Builds the company picker's wrapper from one paged company search response, keeping the
 * response's paging fields and the query that produced it. Each result becomes a list model whose
 * third argument is always false.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskCompanyWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse

class CreateTaskCompanyMapper {

    fun toCompanyWrapper(
        searchQuery: String?,
        response: CreateTaskListCompanyResponse
    ): CreateTaskCompanyWrapper {
        // The list keeps the response order; an empty result list gives an empty list, not null.
        val listMapped = mutableListOf<CreateTaskListCompanyModel>()
        response.results.forEach {
            listMapped.add(
                CreateTaskListCompanyModel(
                    it.pk,
                    it.name,
                    false,
                    it.main_location
                )
            )
        }
        // A null search query is stored as an empty string, so the wrapper always carries a
        // non-null query.
        return CreateTaskCompanyWrapper(
            response.count,
            response.size,
            response.nextPage,
            response.previousPage,
            searchQuery ?: "",
            listMapped
        )
    }

}
