package app.editasset

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.asset.AssetData
import app.asset.EditAssetFragment
import app.asset.EditAssetPresenter
import app.asset.EditAssetPresenterFactory
import app.command.CommandSender
import app.tasks.UserDataSource
import crm2.AssetCrmService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import qf.CrmDataSource

/**
 * The edit asset feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditAssetModule::class])
interface EditAssetComponent {

    fun inject(fragment: EditAssetFragment)
}

/**
 * The bindings the edit asset feature adds to the graph: the parent's router and the asset being
 * edited, handed in when App creates the component.
 */
@Module
class EditAssetModule(private val router: CommandSender, private val assetId: Long, private val assetData: AssetData) {

    @Provides
    fun provideAssetCrmService(crmRepository: CrmDataSource, usersDataSource: UserDataSource) =
        AssetCrmService(crmRepository, usersDataSource)

    @Provides
    fun provideEditAssetPresenter(editAssetInteractor: AssetCrmService, errorHandler: ErrorHandler,
                                  preferencesManager: PermissionChecker): EditAssetPresenter =
        EditAssetPresenterFactory(router, assetId, assetData)
            .createPresenter(editAssetInteractor, errorHandler, preferencesManager)
}
