package app.welberen

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.CrmAssetsInteractor

/**
 * Keeps the router so presenters it creates all send navigation through the same CommandSender.
 */
class AssetPresenterFactory(private val router: CommandSender) {

    fun createPresenter(
        assetInteractor: CrmAssetsInteractor,
        errorHandler: ErrorHandler,
        filterAssetData: AssetFilterData,
        preferencesManager: PermissionChecker
    ): AssetListPresenter {
        return AssetListPresenter(
            router, assetInteractor, errorHandler, filterAssetData, preferencesManager
        )
    }

}
