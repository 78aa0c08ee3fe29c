/*
 * Builds a CreateWelbeRenWrapper from one page of asset search results, copying the paging fields
 * and reducing each result to its pk and name.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList

class AssetsListMapper {

    fun buildAssetWrapper(
        searchValue: String?,
        response: ResponseList<CreateTaskListAssetResponse>
    ): CreateWelbeRenWrapper {
        // Results keep the response's order; an empty page gives an empty listAsset while count
        // and page links are still copied.
        val result = mutableListOf<CreateTaskListAssetModel>()
        response.results.forEach {
            result.add(
                CreateTaskListAssetModel(
                    it.pk,
                    it.name
                )
            )
        }

        // A null searchValue is stored as an empty string, so the wrapper's search value is never
        // null.
        return CreateWelbeRenWrapper(
            count = response.count,
            size = response.size,
            nextPage = response.nextPage,
            prevPage = response.previousPage,
            searchValue = searchValue ?: "",
            listAsset = result
        )
    }
}
