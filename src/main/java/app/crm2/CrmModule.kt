/*
 * Supplies CrmComponent's bindings and keeps the router passed in at construction for every
 * presenter it builds.
 */
package app.crm2

import app.access.PermissionChecker
import app.command.CommandSender
import app.contacts.list.CrmItemStore
import app.crm.CrmItemBuffer
import app.crm3.CrmSelectionStore
import crm2.NetworkStatusInteractor
import app.welberen.AssetFilterData
import dagger.Module
import dagger.Provides

@Module
class CrmModule(private val router: CommandSender) {
    /**
     * Unscoped, so every injection gets its own CrmPresenter, each sharing the module's router.
     */
    @Provides
    fun providePresenter(crmInteractor: NetworkStatusInteractor, preferencesManager: PermissionChecker): CrmPresenter {
        return CrmPresenter(router, crmInteractor, preferencesManager)
    }

    /**
     * Each store is made once per CrmComponent (CrmScope).
     */
    @Provides
    @CrmScope
    fun provideAssetModule() = AssetFilterData()

    @Provides
    @CrmScope
    fun provideCompanyModule() = CrmSelectionStore()

    @Provides
    @CrmScope
    fun provideLocationModule() = CrmItemBuffer()

    @Provides
    @CrmScope
    fun provideContactModule() = CrmItemStore()
}
