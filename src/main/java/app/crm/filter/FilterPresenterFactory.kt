/*
 * Dagger module that builds the filter presenter and its FilterSelection for the entity type it is
 * constructed with. createFilterSelection hands all four screen-specific data sources to six
 * selectors. Each selector picks the source matching crmTabScreen and returns it typed as the role
 * FilterSelection needs, or null when that source lacks the role. The resulting selection
 * therefore copies from and writes back to a single source.
 */
package app.crm.filter

import app.command.CommandSender
import app.contacts.list.CrmItemStore as ContactFilterData
import app.crm.items.CrmItemCache
import app.crm.items.CrmItemIndex
import app.crm.items.CrmItemReader
import app.crm.items.CrmItemStore
import app.crm.items.CrmItemWriter
import app.access.PermissionChecker
import app.crm.CrmItemBuffer
import app.crm3.CrmSelectionStore
import app.welberen.AssetFilterData
import app.ui.main.EntityType
import crm2.LoggedInChecker
import dagger.Module
import dagger.Provides

/**
 * router and crmTabScreen are fixed per module instance, so one module serves one entity type.
 */
@Module
class FilterPresenterFactory(private val router: CommandSender, private val crmTabScreen: EntityType) {
    /**
     * Dagger supplies the selection and both checkers, while the router and entity type come from
     * the module's fields.
     */
    @Provides
    fun createPresenter(tempFilterData: FilterSelection,
                        filterInteractor: LoggedInChecker,
                        preferencesManager: PermissionChecker): CrmFilterPresenter {
        return CrmFilterPresenter(
                router,
                crmTabScreen,
                tempFilterData,
                filterInteractor,
                preferencesManager)
    }

    @Provides
    fun createFilterSelection(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer,
                              filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): FilterSelection {

        val companyFilter = companyFilter(filterAssetData, filterLocationData, filterContactData, filterCompanyData)
        val locationFilter = locationFilter(filterAssetData, filterLocationData, filterContactData, filterCompanyData)
        val jobFilter = jobFilter(filterAssetData, filterLocationData, filterContactData, filterCompanyData)
        val specialityFilter = specialityFilter(filterAssetData, filterLocationData, filterContactData, filterCompanyData)
        val filterListener = selectFilterListener(filterAssetData, filterLocationData, filterContactData, filterCompanyData)
        val ownerFilter = ownerFilter(filterAssetData, filterLocationData, filterContactData, filterCompanyData)

        return FilterSelection(
                companyFilter,
                locationFilter,
                jobFilter, specialityFilter,
                ownerFilter,
                filterListener)
    }

    // Screen data that does not support a filter yields null for it.
    private fun companyFilter(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): CrmItemStore? {

        // These when expressions cover each EntityType with no else, so a new enum value stops
        // compilation until every selector handles it. A branch without a cast relies on the
        // source's declared type implementing the role. An as? cast yields null for a source that
        // does not, which leaves that category without a source in FilterSelection.
        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData
            EntityType.LOCATION -> filterLocationData
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData as? CrmItemStore
        }
    }

    private fun locationFilter(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): CrmItemWriter? {

        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData
            // For LOCATION, the location role exists only if the buffer implements CrmItemWriter.
            // Otherwise FilterSelection starts with no locations and applyToListeners writes none
            // back.
            EntityType.LOCATION -> filterLocationData as? CrmItemWriter
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData as? CrmItemWriter
        }
    }

    private fun jobFilter(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): CrmItemReader? {

        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData as? CrmItemReader
            EntityType.LOCATION -> filterLocationData as? CrmItemReader
            // CONTACT is the only type whose job source needs no cast.
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData as? CrmItemReader
        }
    }

    /**
     * Every branch returns its parameter uncast, so the owner role is never null here.
     */
    private fun ownerFilter(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): CrmItemCache? {

        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData
            EntityType.LOCATION -> filterLocationData
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData
        }
    }

    private fun specialityFilter(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): CrmItemIndex? {

        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData as? CrmItemIndex
            EntityType.LOCATION -> filterLocationData as? CrmItemIndex
            // As with jobs, only the contact source supplies specialities without a cast.
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData as? CrmItemIndex
        }
    }

    /**
     * Each source is returned uncast, so the selection is always given a listener to notify after
     * applying.
     */
    private fun selectFilterListener(filterAssetData: AssetFilterData, filterLocationData: CrmItemBuffer, filterContactData: ContactFilterData, filterCompanyData: CrmSelectionStore): FilterListener? {
        return when (crmTabScreen) {
            EntityType.ASSET -> filterAssetData
            EntityType.LOCATION -> filterLocationData
            EntityType.CONTACT -> filterContactData
            EntityType.COMPANY -> filterCompanyData
        }
    }
}
