/*
 * Drives a CRM filter screen for one entity type by editing a FilterSelection working copy instead
 * of the underlying filter sources. When the view attaches, the presenter reveals the sections for
 * the type, pushes each relevant category list to the view and sets search from the login check.
 * onStart also reveals sections based on permissions. Each navigateTo call sends the router a
 * picker screen carrying one category's current list, and setCategoryItems replaces that category
 * with the items handed in. Only applyFilter writes the working copy back to the sources.
 */
package app.crm.filter

import app.access.BasePresenter
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.TelneVelPickerScreen
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.LoggedInChecker
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * crmTabScreen decides every branch below, and tempFilterData is the working copy that all
 * refresh, remove and set methods share.
 */
class CrmFilterPresenter(private val router: CommandSender,
                         private val crmTabScreen: EntityType,
                         private val tempFilterData: FilterSelection,
                         private val filterInteractor: LoggedInChecker,
                         private val preferencesManager: PermissionChecker) : BasePresenter<CrmFilterView>() {

    override fun onStart() {
        super.onStart()
        updateSectionVisibility()
    }

    /**
     * Only ASSET and CONTACT take part; LOCATION and COMPANY return at once. Each check that
     * preferencesManager denies leads to one show call. For CONTACT, a denied speciality check
     * shows the owner filter and a denied job check shows the client filter, as written.
     */
    private fun updateSectionVisibility() {
        when (crmTabScreen) {
            EntityType.LOCATION -> return
            EntityType.COMPANY -> return
            EntityType.ASSET -> {
                if (!preferencesManager.canViewClient()) {
                    currentView().showCompanyFilter()
                }
                if (!preferencesManager.canViewLocation()) {
                    currentView().showLocationFilter()
                }
            }
            EntityType.CONTACT -> {
                if (!preferencesManager.canViewClient())
                    currentView().showCompanyFilter()

                if (!preferencesManager.canViewLocation())
                    currentView().showLocationFilter()

                if (!preferencesManager.canViewContactSpeciality())
                    currentView().showOwnerFilter()

                if (!preferencesManager.canViewContactJob())
                    currentView().showClientFilter()
            }
        }
    }

    override fun attachView(view: CrmFilterView) {
        super.attachView(view)

        // Sections are revealed before their lists are filled, and the search state is set last
        // from the login check.
        showViewBySection()
        updateSections()

        currentView().setSearchEnabled(filterInteractor.isLoggedIn())
    }

    private fun updateSections() {

        // Only the lists each type uses are refreshed: ASSET gets client, location and owner;
        // CONTACT gets all five; LOCATION gets client and owner; COMPANY gets owner alone.
        // resetFilters reuses this method.
        when (crmTabScreen) {
            EntityType.ASSET -> {
                refreshClientList()
                refreshLocationList()
                refreshOwnerList()
            }

            EntityType.CONTACT -> {
                refreshLocationList()
                refreshSpecialityList()
                refreshJobList()
                refreshClientList()
                refreshOwnerList()
            }

            EntityType.LOCATION -> {
                refreshClientList()
                refreshOwnerList()
            }

            EntityType.COMPANY -> {
                refreshOwnerList()
            }
        }
    }

    /**
     * Each refresh passes the getter's result straight to the view, and FilterSelection returns
     * its backing mutable list, so the view holds the same object the working copy keeps changing.
     */
    private fun refreshJobList() {
        currentView().showJobItems(tempFilterData.getSelectedItems())
    }

    private fun refreshSpecialityList() {
        currentView().showSpecialityItems(tempFilterData.getCachedItems())
    }

    private fun refreshLocationList() {
        currentView().showLocationItems(tempFilterData.getPendingItems())
    }

    private fun showViewBySection() {
        // Sections build up by type: ASSET shows client and owner, LOCATION adds location, and
        // COMPANY adds company. CONTACT shows nothing here and relies on updateSectionVisibility.
        when (crmTabScreen) {
            EntityType.ASSET -> {
                currentView().showClientFilter()
                currentView().showOwnerFilter()
            }
            EntityType.LOCATION -> {
                currentView().showClientFilter()
                currentView().showOwnerFilter()
                currentView().showLocationFilter()
            }
            EntityType.COMPANY -> {
                currentView().showClientFilter()
                currentView().showOwnerFilter()
                currentView().showLocationFilter()
                currentView().showCompanyFilter()
            }
            EntityType.CONTACT -> Unit
        }
    }

    private fun refreshClientList() {
        currentView().showCompanyItems(tempFilterData.getItems())
    }

    private fun refreshOwnerList() {
        currentView().showOwnerItems(tempFilterData.getAllItems())
    }


    /**
     * The category is set on the view before the router command is sent. The other navigateTo
     * methods follow the same pattern for their own category and list.
     */
    fun navigateToLocation(title: String) {
        currentView().setCategory(ResultType.LOCATION)
        val listFilterSelectionData = tempFilterData.getPendingItems()
        router.sendProperty(TelneVelPickerScreen(crmTabScreen, ResultType.LOCATION, listFilterSelectionData, title))
    }

    fun navigateToClient(title: String) {
        currentView().setCategory(ResultType.CLIENT)
        val listFilterSelectionData = tempFilterData.getItems()
        router.sendProperty(TelneVelPickerScreen(crmTabScreen, ResultType.CLIENT, listFilterSelectionData, title))
    }

    fun navigateToSpeciality(title: String) {
        currentView().setCategory(ResultType.SPECIALITY)
        val listFilterSelectionData = tempFilterData.getCachedItems()
        router.sendProperty(TelneVelPickerScreen(crmTabScreen, ResultType.SPECIALITY, listFilterSelectionData, title))
    }

    fun navigateToOwner(title: String) {
        currentView().setCategory(ResultType.OWNER)
        val listFilterSelectionData = tempFilterData.getAllItems()
        router.sendProperty(TelneVelPickerScreen(crmTabScreen, ResultType.OWNER, listFilterSelectionData, title))
    }

    fun navigateToJob(title: String) {
        currentView().setCategory(ResultType.JOB)
        val listFilterSelectionData = tempFilterData.getSelectedItems()
        router.sendProperty(TelneVelPickerScreen(crmTabScreen, ResultType.JOB, listFilterSelectionData, title))
    }

    /**
     * Removal edits only the working copy and re-renders that one list, leaving the source
     * untouched until applyFilter. The item is matched by equals, and only its first match is
     * dropped.
     */
    fun removeLocation(item: CrmItem) {
        tempFilterData.removeLocationItem(item)
        refreshLocationList()
    }

    fun removeCompany(item: CrmItem) {
        tempFilterData.removeCompanyItem(item)
        refreshClientList()
    }

    fun removeSpeciality(item: CrmItem) {
        tempFilterData.removeSpecialityItem(item)
        refreshSpecialityList()
    }

    fun removeJob(item: CrmItem) {
        tempFilterData.removeJobItem(item)
        refreshJobList()
    }

    fun removeOwner(item: CrmItem) {
        tempFilterData.removeOwnerItem(item)
        refreshOwnerList()
    }

    /**
     * Each handled category is replaced rather than merged: its list is cleared, the items are
     * appended and the list is re-rendered. For example, locations [A, B] with items [B, C] end as
     * [B, C]. Other ResultType values change nothing.
     */
    fun setCategoryItems(crmCategory: ResultType, items: List<CrmItem>) {
        when (crmCategory) {
            ResultType.LOCATION -> {
                tempFilterData.flushPending()
                tempFilterData.addLocationItems(items)
                refreshLocationList()
            }
            ResultType.CLIENT -> {
                // Picking clients also drops the selected locations.
                tempFilterData.flushPending()
                tempFilterData.clearItems()
                tempFilterData.addCompanyItems(items)
                // The location list is re-rendered too, because flushPending just emptied it.
                refreshLocationList()
                refreshClientList()
            }
            ResultType.SPECIALITY -> {
                tempFilterData.invalidateCache()
                tempFilterData.addSpecialityItems(items)
                refreshSpecialityList()
            }
            ResultType.JOB -> {
                tempFilterData.resetSelection()
                tempFilterData.addJobItems(items)
                refreshJobList()
            }
            ResultType.OWNER -> {
                tempFilterData.refresh()
                tempFilterData.addOwnerItems(items)
                refreshOwnerList()
            }
            else -> return
        }
    }


    /**
     * Clears all five working lists and then re-renders only those this type shows; the sources
     * keep their selections.
     */
    fun resetFilters() {
        clearTempFilters()
        updateSections()
    }

    private fun clearTempFilters() {
        tempFilterData.clearAll()
    }


    /**
     * The working copy is committed and the listener notified before the reset is sent.
     */
    fun applyFilter() {
        tempFilterData.applyToListeners()
        router.sendReset()

    }

    /**
     * Sends the reset without committing, so the sources keep the selection they had when the
     * working copy was built.
     */
    fun goBack() {
        router.sendReset()
    }

    /**
     * Same as goBack: a reset with no commit.
     */
    fun closeScreen() {
        router.sendReset()
    }

    /** The screen the presenter drives: Moxy's view state. */
    private fun currentView(): CrmFilterView = viewState
}
