/*
 * One page of asset results, with the neighbouring page numbers, a count that may be null, and the
 * search query used.
 */
package aldalia.com.aldalia.data.model.entities.remote

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel

data class CreateWelbeRenWrapper(
    val count: Int?,
    val size: Int,
    val nextPage: Int?,
    val previousPage: Int?,
    val searchQuery: String = "",
    val results: List<CreateTaskListAssetModel>
)
