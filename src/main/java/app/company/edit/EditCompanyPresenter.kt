/*
 * Drives the create-or-edit company screen: it holds one mutable CompanyData, changes it from view
 * events and picker results, and re-renders the view after each change. A zero companyId selects
 * create mode, and any other id selects edit mode; the mode decides which service call saveCompany
 * makes and what attachView shows. Pickers are opened by marking the active category on the view
 * and then routing a screen through the CommandSender, and their results come back through
 * onCrmItemSelected. attachView must run before the other methods, since every method reaches the
 * view. Saving runs asynchronously and resets the router on success.
 */
package app.company.edit

import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.callbacks.LocationData
import app.command.CommandSender
import app.constants.CrmItemPickerScreen
import app.constants.TelneVelPickerScreen
import app.constants.LocationRoute
import crm2.CompanyCrmService
import app.ui.main.EntityType
import app.ui.main.ResultType
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse

class EditCompanyPresenter(
        private val router: CommandSender,
        private val editCompanyInteractor: CompanyCrmService,
        private val errorHandler: ErrorHandler,
        private val companyId: Long,
        private val companyData: CompanyData,
        private val preferencesManager: PermissionChecker
) : BasePresenter<EditCompanyView>() {

    /**
     * True only for the id 0, which marks a company that does not exist yet; for example,
     * companyId 42 means edit mode.
     */
    private val isCreateCompany: Boolean
        get() = companyId == 0L

    /**
     * Marks the category on the view first, then routes to a single-choice picker seeded with the
     * current value, which is null when nothing is chosen yet.
     */
    private fun openCrmItemPicker(crmCategory: ResultType, pickerTitle: String, selectedValue: CrmItem?) {
        view.setActiveCategory(crmCategory)
        router.sendProperty(CrmItemPickerScreen(crmCategory, pickerTitle, selectedValue, EntityType.COMPANY))
    }

    /**
     * Follows the same order as openCrmItemPicker, but passes the whole current list to the
     * picker; the list is null when none was set.
     */
    private fun openTelneVelPicker(crmCategory: ResultType, pickerTitle: String, selectedValues: List<CrmItem>?) {
        view.setActiveCategory(crmCategory)
        router.sendProperty(TelneVelPickerScreen(EntityType.CONTACT, crmCategory, selectedValues, pickerTitle))
    }

    /**
     * The name is used only by the success handler; the request itself sends the whole
     * companyData, together with the id, which is 0 in create mode.
     */
    private fun saveCompany(name: String) {
        val requestObservable = if (isCreateCompany) {
            editCompanyInteractor.createCompany(companyId, companyData)
        } else {
            editCompanyInteractor.updateCompany(companyId, companyData)
        }

        // Loading is shown on subscribe and cleared in doFinally, so it turns off after success,
        // error or disposal; the subscription is registered through addDisposable.
        addDisposable(requestObservable
                .doOnSubscribe(::showLoading)
                .doFinally(this::hideLoading)
                .subscribe({
                    onCompanySaved(name, it)
                }, {
                    showSaveError(it)
                }))
    }

    private fun showLoading(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideLoading() {
        view.setLoading(false)
    }

    /**
     * Tracks the analytics event with the id returned in the response and the saved name, in both
     * modes.
     */
    private fun onCompanySaved(name: String, response: CrmResponse) {
        AnalyticsManager.getInstance().track(AnalyticsEvent("company created", listOf(
                EventProperty("id", response.id.toString()),
                EventProperty("name", name)
        )))
        // In edit mode only, the view also gets showUpdatedName; showCompanyName runs in both
        // modes, before the router reset leaves the screen.
        if (companyId != 0L) {
            view.showUpdatedName(name)
        }
        view.showCompanyName(name)
        router.sendReset()
    }

    /**
     * The error handler turns the throwable into a message, and the view shows that message.
     */
    private fun showSaveError(e: Throwable) {
        errorHandler.handleError(e, { message ->
            view.showError(message)
        })
    }

    // Saving needs both a location and a non-empty name
    private fun updateSaveEnabled() {
        // Example: with a location set, the name "" gives false and the name "Acme" gives true; a
        // null name counts as empty.
        val enabled = companyData.location != null && companyData.name.isNullOrEmpty().not()
        view.setSaveEnabled(enabled)
    }

    /**
     * In create mode the save button starts from the current data, for example disabled when no
     * location is set; edit mode leaves the save state untouched here.
     */
    private fun updateScreenMode() {
        if (isCreateCompany) {
            view.showCreateMode()
            updateSaveEnabled()
        } else {
            view.showEditMode()
        }
    }

    /**
     * Each clear method nulls one field and re-renders; only clearLocation also recomputes the
     * save state, since location is the only picked field updateSaveEnabled reads.
     */
    fun clearCity() {
        companyData.city = null
        view.renderCompany(companyData)
    }

    fun clearContract() {
        companyData.contract = null
        view.renderCompany(companyData)
    }

    fun clearIndustry() {
        companyData.industry = null
        view.renderCompany(companyData)
    }

    fun closeScreen() {
        router.sendReset()
    }

    fun clearLocation() {
        companyData.location = null
        view.renderCompany(companyData)
        updateSaveEnabled()
    }

    /**
     * Stores the name without re-rendering and recomputes the save state on every call, in either
     * mode.
     */
    fun setName(name: String) {
        companyData.name = name
        updateSaveEnabled()
    }

    /**
     * Each result is read from the bundle key "BUNDLE_RESULT": a single parcelable for most
     * categories and a parcelable list for OWNER.
     */
    fun onCrmItemSelected(crmCategory: ResultType, bundle: Bundle) {
        when (crmCategory) {
            ResultType.CITY -> companyData.city = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.REGION -> companyData.region = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.SUBREGION -> companyData.subregion = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.INDUSTRY -> companyData.industry = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.CONTRACT -> companyData.contract = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.PROCEEDS -> companyData.proceeds = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.STAFF -> companyData.staff = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.STATUS -> companyData.status = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.TYPE -> companyData.type = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.SIZE -> companyData.size = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.PRIORITY -> companyData.priority = bundle.getParcelable("BUNDLE_RESULT")
            ResultType.OWNER -> companyData.owners = bundle.getParcelableArrayList("BUNDLE_RESULT")
            // Location is the one picked result that feeds the save state, so the state is
            // recomputed right after the location is stored.
            ResultType.LOCATION -> {
                companyData.location = bundle.getParcelable("BUNDLE_RESULT")
                updateSaveEnabled()
            }
            else -> {
                return
            }
        }
        view.renderCompany(companyData)
    }

    fun openOwnerPicker(title: String) {
        openTelneVelPicker(ResultType.OWNER, title, companyData.owners)
    }

    /**
     * Removes the item from the existing owners list in place; when the list is null nothing is
     * removed, but the view still re-renders.
     */
    fun removeOwner(item: CrmItem) {
        companyData.owners?.remove(item)
        view.renderCompany(companyData)
    }

    fun clearPriority() {
        companyData.priority = null
        view.renderCompany(companyData)
    }

    fun clearProceeds() {
        companyData.proceeds = null
        view.renderCompany(companyData)
    }

    fun clearRegion() {
        companyData.region = null
        view.renderCompany(companyData)
    }

    /**
     * All four text fields are stored before the mode check, so companyData keeps them even when
     * the save is refused.
     */
    fun onSaveClicked(name: String, code: String, phone: String, email: String) {
        companyData.name = name
        companyData.code = code
        companyData.phone = phone
        companyData.email = email

        // Create mode saves whatever the name is; edit mode saves only with a non-empty name and
        // otherwise shows the must-be-filled message. Example: editing with the name "" shows the
        // error and sends no request.
        if (isCreateCompany) {
            saveCompany(name)
        } else if (isCreateCompany.not() && name.isNotEmpty()) {
            saveCompany(name)
        } else {
            view.showErrorResource(R.string.must_be_filled)
        }
    }

    fun clearSize() {
        companyData.size = null
        view.renderCompany(companyData)
    }

    fun clearStatus() {
        companyData.status = null
        view.renderCompany(companyData)
    }

    fun clearStaff() {
        companyData.staff = null
        view.renderCompany(companyData)
    }

    fun clearSubregion() {
        companyData.subregion = null
        view.renderCompany(companyData)
    }

    fun clearType() {
        companyData.type = null
        view.renderCompany(companyData)
    }

    /**
     * Renders the initial data and then the current data, both from the same companyData object.
     */
    override fun refreshView() {
        super.refreshView()
        view.renderInitialCompany(companyData)
        view.renderCompany(companyData)
    }

    override fun attachView(view: EditCompanyView) {
        super.attachView(view)

        // Every enabled and visibility flag is pushed to the view before updateScreenMode, which
        // shows the mode and, in create mode, sets the save state.
        this.view.setCrmEnabled(editCompanyInteractor.isLoggedIn())
        this.view.setNotificationsEnabled(preferencesManager.canViewClientCity())
        this.view.setLocationEnabled(preferencesManager.canViewClientRegion())
        this.view.setCityVisible(preferencesManager.canViewClientSubregion())
        this.view.setIndustryVisible(preferencesManager.canViewClientIndustry())
        this.view.setOwnerVisible(preferencesManager.canViewClientBillingInfo())
        this.view.setPriorityVisible(preferencesManager.canViewClientRevenue())
        this.view.setProceedsVisible(preferencesManager.canViewClientEmployeesNumber())
        this.view.setRegionVisible(preferencesManager.canViewClientStatus())
        this.view.setSizeVisible(preferencesManager.canViewClientType())
        this.view.setStatusVisible(preferencesManager.canViewClientSize())
        this.view.setStaffVisible(preferencesManager.canViewClientPriority())

        updateScreenMode()
    }

    fun openCityPicker(title: String) {
        openCrmItemPicker(ResultType.CITY, title, companyData.city)
    }

    fun openContractPicker(title: String) {
        openCrmItemPicker(ResultType.CONTRACT, title, companyData.contract)
    }

    fun openIndustryPicker(title: String) {
        openCrmItemPicker(ResultType.INDUSTRY, title, companyData.industry)
    }

    /**
     * Unlike the other pickers, this routes a location screen directly, with id 0L, the current
     * location or a new empty LocationData when none is set, and allowNull set to true.
     */
    fun openLocationPicker() {
        view.setActiveCategory(ResultType.LOCATION)
        router.sendProperty(LocationRoute(0L, locationData = companyData.location
                ?: LocationData(), allowNull = true))
    }

    fun openPriorityPicker(title: String) {
        openCrmItemPicker(ResultType.PRIORITY, title, companyData.priority)
    }

    fun openProceedsPicker(title: String) {
        openCrmItemPicker(ResultType.PROCEEDS, title, companyData.proceeds)
    }

    fun openRegionPicker(title: String) {
        openCrmItemPicker(ResultType.REGION, title, companyData.region)
    }

    fun openSizePicker(title: String) {
        openCrmItemPicker(ResultType.SIZE, title, companyData.size)
    }

    fun openStatusPicker(title: String) {
        openCrmItemPicker(ResultType.STATUS, title, companyData.status)
    }

    fun openStaffPicker(title: String) {
        openCrmItemPicker(ResultType.STAFF, title, companyData.staff)
    }

    fun openSubregionPicker(title: String) {
        openCrmItemPicker(ResultType.SUBREGION, title, companyData.subregion)
    }

    fun openTypePicker(title: String) {
        openCrmItemPicker(ResultType.TYPE, title, companyData.type)
    }
}
