/*
 * Edits one asset held in a mutable AssetData, which the presenter changes in place and then
 * redraws through view.showAsset. Pick methods route to a picker screen with the current
 * selection, and the chosen item returns through onCategoryResult, which stores it in assetData.
 * Setting a location, whether from that result or on first attach, starts an asynchronous
 * getCompanies call whose item replaces assetData.client. Dates are stored as strings made by the
 * interactor's createDate and formatDate, and parseDate turns them back into Calendar fields to
 * seed the date dialogs. saveAsset checks the name and location, copies the text fields, sends
 * updateAsset, then tracks analytics and resets the router on success.
 */
package app.asset

import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.CrmItemPickerScreen
import app.constants.TelneVelPickerScreen
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.AssetCrmService
import io.reactivex.disposables.Disposable
import java.util.Calendar
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse

/**
 * assetData is the one copy that the pickers, clear methods and saveAsset all modify. assetId is
 * passed unchanged to updateAsset, and a nonzero value adds a showError3 call on success.
 */
class EditAssetPresenter(
    private val router: CommandSender,
    private val editAssetInteractor: AssetCrmService,
    private val errorHandler: ErrorHandler,
    private val assetId: Long,
    private val assetData: AssetData,
    private val preferencesManager: PermissionChecker
) : BasePresenter<AssetView>() {

    fun goBack() {
        router.sendReset()
    }

    fun pickModel(title: String) {
        // Passes the current model as the selected item, so a null model opens the picker with
        // nothing selected.
        navigateToPicker(ResultType.MODEL, title, assetData.model)
    }

    fun pickType(title: String) {
        navigateToPicker(ResultType.TYPE, title, assetData.type)
    }

    fun clearClient() {
        assetData.installationDate = null
        view.showAsset(assetData)
    }

    fun setStartDate(year: Int, month: Int, dayOfMonth: Int) {
        // The dialog's year, month and day go to the interactor unchanged, and the stored string
        // is whatever formatDate returns.
        assetData.installationDate = editAssetInteractor.formatDate(editAssetInteractor.createDate(year, month, dayOfMonth))
        view.showAsset(assetData)
    }

    fun pickModelOwner(title: String) {
        // Opens the multi-select picker with the current owners list. The chosen list comes back
        // through onCategoryResult as ResultType.OWNER.
        navigateToListPicker(ResultType.OWNER, title, assetData.owners)
    }

    /** The owner list picker, as the fragment's owner button calls it. */
    fun pickOwnerList(title: String) = pickModelOwner(title)

    fun pickStatus(title: String) {
        navigateToPicker(ResultType.STATUS, title, assetData.status)
    }

    fun pickClient(title: String) {
        // Fills the clientIds slot with the current client's id and leaves locationIds null.
        // pickOwner does the reverse, so each picker gets the other side's id.
        navigateToPicker(ResultType.LOCATION, title, assetData.location, null, getAssetCompanies(assetData.client))
    }

    fun clearModel() {
        assetData.model = null
        view.showAsset(assetData)
    }

    fun clearStatus() {
        assetData.status = null
        view.showAsset(assetData)
    }

    fun clearType() {
        assetData.type = null
        view.showAsset(assetData)
    }

    /**
     * Every picker result sits under the key "BUNDLE_RESULT". A LOCATION result also starts a
     * client refresh, and any unhandled category returns before the redraw.
     */
    fun onCategoryResult(crmCategory: ResultType, bundle: Bundle) {
        when (crmCategory) {
            ResultType.LOCATION -> {
                val facility = bundle.getParcelable("BUNDLE_RESULT") as CrmItem?
                assetData.location = facility
                // If the picked location is null, refreshLocation does nothing and the current
                // client stays.
                refreshLocation()
            }
            ResultType.MODEL -> assetData.model = bundle.getParcelable("BUNDLE_RESULT") as CrmItem?
            ResultType.CLIENT -> assetData.client = bundle.getParcelable("BUNDLE_RESULT") as CrmItem?
            ResultType.STATUS -> assetData.status = bundle.getParcelable("BUNDLE_RESULT") as CrmItem?
            ResultType.TYPE -> assetData.type = bundle.getParcelable("BUNDLE_RESULT") as CrmItem?
            ResultType.OWNER -> assetData.owners = bundle.getParcelableArrayList("BUNDLE_RESULT")
            else -> return
        }

        view.showAsset(assetData)
    }

    fun removeOwner(item: CrmItem) {
        // Removal uses CrmItem equality. If owners is null this does nothing, but the view is
        // still redrawn.
        assetData.owners?.remove(item)
        view.showAsset(assetData)
    }

    override fun onFirstViewAttach() {
        // initAsset runs before the first showAsset. An asset that already has a location then
        // gets its client reloaded from that location.
        super.onFirstViewAttach()
        view.initAsset(assetData)
        view.showAsset(assetData)
        if (assetData.location != null) {
            refreshLocation()
        }
    }

    /**
     * Runs on every attach, not only the first. Login state sets editability, and the status, type
     * and model permission checks go to showEmptyState, showRefreshing and setLoading5 in that
     * order.
     */
    override fun attachView(coreUiView: AssetView) {
        super.attachView(coreUiView)
        view.setEditable(editAssetInteractor.isLoggedIn())
        view.showEmptyState(preferencesManager.canViewAssetStatus())
        view.showRefreshing(preferencesManager.canViewAssetType())
        view.setLoading5(preferencesManager.canViewAssetModel())
    }

    fun showWarrantyDatePicker() {
        // getInstance starts at the current time, then its time is replaced with the parsed
        // warranty date so the dialog opens on it.
        val calendar = Calendar.getInstance()
        calendar.time = editAssetInteractor.parseDate(assetData.warrantyEndDate)
        view.showPeriod(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setWarrantyDate(year: Int, month: Int, dayOfMonth: Int) {
        assetData.warrantyEndDate = editAssetInteractor.formatDate(editAssetInteractor.createDate(year, month, dayOfMonth))
        view.showAsset(assetData)
    }

    fun setPurchaseDate(year: Int, month: Int, dayOfMonth: Int) {
        assetData.productionDate = editAssetInteractor.formatDate(editAssetInteractor.createDate(year, month, dayOfMonth))
        view.showAsset(assetData)
    }

    fun showPurchaseDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.time = editAssetInteractor.parseDate(assetData.productionDate)
        view.showDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun clearWarrantyDate() {
        assetData.warrantyEndDate = null
        view.showAsset(assetData)
    }

    fun clearPurchaseDate() {
        assetData.productionDate = null
        view.showAsset(assetData)
    }

    fun pickOwner(title: String) {
        // Opens the CLIENT picker with the location's id in the locationIds slot.
        // getAssetCompanies returns null when there is no location or no id.
        navigateToPicker(ResultType.CLIENT, title, assetData.client, getAssetCompanies(assetData.location))
    }

    private fun refreshLocation() {
        // With no location, let skips the request entirely.
        assetData.location?.let {
            // Sends a one-element list holding the location. Each emitted item calls
            // onLocationLoaded, which overwrites the client and redraws.
            val disposable = editAssetInteractor.getCompanies(mutableListOf(it))
                .subscribe { onLocationLoaded(it) }

            addDisposable(disposable)
        }
    }

    private fun onLocationLoaded(it: CrmItem) {
        assetData.client = it

        view.showAsset(assetData)
    }

    /**
     * Every filter list defaults to null, so callers set only the slots they need. view.showItem
     * is told the category before the screen is sent.
     */
    private fun navigateToPicker(
        category: ResultType,
        title: String,
        selected: CrmItem?,
        locationIds: List<Int>? = null,
        clientIds: List<Int>? = null,
        extraIds: List<Int>? = null,
        otherIds: List<Int>? = null
    ) {
        view.showItem(category)

        router.sendProperty(
            CrmItemPickerScreen(category, title, selected, EntityType.ASSET, locationIds, clientIds, extraIds, otherIds)
        )
    }

    private fun navigateToListPicker(result: ResultType, title: String, selected: MutableList<CrmItem>?) {
        view.showItem(result)
        router.sendProperty(TelneVelPickerScreen(EntityType.CONTACT, result, selected, title))
    }

    // The item's numeric id as a one-element list, or null when the item or its id is missing
    private fun getAssetCompanies(item: CrmItem?): List<Int>? {
        return item?.id?.let { mutableListOf(it.toInt()) }
    }

    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.time = editAssetInteractor.parseDate(assetData.installationDate)
        view.showTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun clearLocation() {
        // The client is cleared too when its mainLocation equals the location's. Example: location
        // 7 and client 7 clears both, while client 9 is kept. Two null mainLocations also count as
        // equal.
        if (assetData.location?.mainLocation == assetData.client?.mainLocation) {
            assetData.client = null
        }
        assetData.location = null
        view.showAsset(assetData)
    }

    fun clearLocationIfSame() {
        // Mirror of clearLocation. The location goes only when its mainLocation matches the
        // client's, and the client always goes.
        if (assetData.client?.mainLocation == assetData.location?.mainLocation) {
            assetData.location = null
        }
        assetData.client = null
        view.showAsset(assetData)
    }

    fun saveAsset(
        name: String,
        internalAddress: String,
        description: String,
        serialNumber: String,
        contract: String,
        inventoryNumber: String
    ) {
        // An empty name or a missing location stops the save, and assetData is left unchanged. A
        // name made only of spaces passes, because isEmpty checks length alone.
        if (name.isEmpty() || assetData.location == null) {
            view.showErrorResource(R.string.must_be_filled)
        } else {
            assetData.name = name
            assetData.internalAddress = internalAddress
            assetData.description = description
            assetData.serialNumber = serialNumber
            assetData.contract = contract
            assetData.inventoryNumber = inventoryNumber

            // doOnSubscribe turns loading on, and doFinally turns it off after either success or
            // error.
            val disposable = editAssetInteractor
                .updateAsset(assetId, assetData)
                .doOnSubscribe { onSaveStarted(it) }
                .doFinally { onSaveFinished() }
                .subscribe(
                    { onAssetCreated(name, it) },
                    { onSaveError(it) }
                )

            addDisposable(disposable)
        }
    }

    private fun onSaveStarted(it: Disposable) {
        view.setLoading(true)
    }

    private fun onSaveFinished() {
        view.setLoading(false)
    }

    private fun onAssetCreated(name: String, crmResponse: CrmResponse) {
        // Logged after every successful update, with the response id and the entered name.
        AnalyticsManager.getInstance().track(
            AnalyticsEvent(
                "asset created",
                listOf(EventProperty("id", crmResponse.id.toString()), EventProperty("name", name))
            )
        )

        // showError3 is called only for a nonzero assetId. showName and sendReset then run in
        // every success case.
        if (assetId != 0L) {
            view.showError3(name)
        }

        view.showName(name)
        router.sendReset()
    }

    private fun onSaveError(error: Throwable) {
        // The error handler turns the throwable into a message, which it passes to view.showError.
        errorHandler.handleError(error) { view.showError(it) }
    }
}
