/*
 * Lists the calls AssetListPresenter makes on its screen: replacing and appending the list,
 * loading and refresh indicators, filter icons and button, FAB visibility and the CRM tools.
 */
package app.welberen

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse

interface AssetListView : TaskView {
    fun hideFab()
    fun showFilterButton()
    fun showFab()
    fun showAssets(assets: List<CreateTaskListAssetResponse>)
    fun showLoading()
    fun appendAssets(assets: List<CreateTaskListAssetResponse>)
    fun showPagingLoading()
    fun hideRefreshing()
    fun setFilterSortIcon()
    fun setFilterIcon()
    fun showCrmTools()
}
