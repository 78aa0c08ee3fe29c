/*
 * Dagger module that holds the router given at construction. It builds AssetListPresenter from
 * that router plus the interactor, error handler, filter data and permission checker supplied by
 * the graph.
 */
package app.welberen

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.CrmAssetsInteractor
import dagger.Module
import dagger.Provides

@Module
class AssetPresenterFactory(private val router: CommandSender) {

    @Provides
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
