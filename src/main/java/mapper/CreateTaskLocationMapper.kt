/*
 * Builds the location picker's wrapper from one paged location search response, copying paging
 * fields and the search query. Each location model takes its main location from the nested client
 * object, not from the location itself, and gets false as its last argument.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskLocationWrapper

class CreateTaskLocationMapper {

    fun toLocationWrapper(
        searchQuery: String?,
        response: CreateTaskListLocationResponse
    ): CreateTaskLocationWrapper {
        val listMapped = mutableListOf<CreateTaskListLocationModel>()
        // Reading it.client.main_location means each result must carry its client; a location
        // without one cannot be mapped here.
        response.results.forEach {
            listMapped.add(
                CreateTaskListLocationModel(
                    it.pk,
                    it.name,
                    it.raw_address,
                    it.client.main_location,
                    false
                )
            )
        }
        // A null query becomes an empty string so the wrapper never holds null.
        return CreateTaskLocationWrapper(
            response.count,
            response.size,
            response.nextPage,
            response.previousPage,
            searchQuery ?: "",
            listMapped
        )
    }

}
