/*
 * Builds a paged contact list for task creation from a server list response. Each result becomes a
 * model with a Long id. The paging fields (count, size, next and previous page) are copied onto a
 * wrapper together with the search query that produced the page.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskContactWrapper
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

class CreateTaskContactMapper {

    fun createContactWrapper(
            searchQuery: String?,
            response: ResponseList<CreateTaskListContactResponse>
    ): CreateTaskContactWrapper
    {
                val createTaskContactModelList = mutableListOf<CreateTaskListContactModel>()
                // One model per result, in the response's order, so an empty results list still
                // yields a wrapper, with an empty results list.
                response.results.forEach { resultModel ->
                    createTaskContactModelList.add(
                            CreateTaskListContactModel(
                                    resultModel.pk.toLong(),
                                    resultModel.fullName,
                                    resultModel.phoneNumber,
                                    resultModel.email
                            )
                    )
                }

                // A null search query is stored as an empty string, so the wrapper's searchQuery
                // is never null.
                val createTaskContactWrapper = CreateTaskContactWrapper(
                        count = response.count,
                        size = response.size,
                        nextPage = response.nextPage,
                        previousPage = response.previousPage,
                        searchQuery = searchQuery ?: "",
                        results = createTaskContactModelList
                )

             return  createTaskContactWrapper
    }
}
