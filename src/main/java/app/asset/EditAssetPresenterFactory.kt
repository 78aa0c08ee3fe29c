/*
 * Holds the router, asset id and asset data given at construction and combines them with services
 * passed to createPresenter. Each call builds a new EditAssetPresenter.
 */
package app.asset

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.AssetCrmService

class EditAssetPresenterFactory(
    private val router: CommandSender,
    private val assetId: Long,
    private val assetData: AssetData
) {

    fun createPresenter(
        editAssetInteractor: AssetCrmService,
        errorHandler: ErrorHandler,
        preferencesManager: PermissionChecker
    ): EditAssetPresenter {
        // Arguments must follow the presenter constructor's parameter order.
        return EditAssetPresenter(router, editAssetInteractor, errorHandler, assetId, assetData, preferencesManager)
    }

}
