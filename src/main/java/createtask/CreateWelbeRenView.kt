/*
 * Screen contract for asset picking: replacing or appending the list, empty versus content state,
 * and showing the saved asset.
 */
package createtask

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel

interface CreateWelbeRenView : TaskView {

    fun showAssets(it: List<CreateTaskListAssetModel>?)

    fun showEmptyState()

    fun appendAssets(it: List<CreateTaskListAssetModel>?)

    fun showSelectedAsset(it: CreateTaskListAssetModel)

    fun showContent()
}
