/*
 * Callbacks the presenter uses to show the loaded asset and to toggle the owner rows.
 */
package `in`

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

interface WelbeRenInfoView : TaskView {
    fun showAssetInfo(assetInfo: WelbeRenInfo)
    fun setOwnerVisible(isVisible: Boolean)
}
