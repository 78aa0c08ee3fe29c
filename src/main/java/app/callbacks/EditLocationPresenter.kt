/*
 * Runs an edit-location screen around one mutable LocationData that every picker, clear and save
 * method reads or changes. attachView sets which fields are visible from permission checks, and
 * onInit then renders the data. Each pick method stores a ResultType on the view and navigates to
 * a picker screen. onCrmItemPicked takes that ResultType with a result Bundle, writes the matching
 * field and re-renders. save either sends the update through the use case, hands the data back
 * through the view in the company flow, or shows a must-be-filled error.
 */
package app.callbacks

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
import app.constants.LocationRadiusPickerScreen
import app.map.LocationInfo
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.UpdateLocationUseCase
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class EditLocationPresenter(
        private val router: CommandSender,
        private val editLocationInteractor: UpdateLocationUseCase,
        private val errorHandler: ErrorHandler,
        private val locationId: Long,
        private val locationData: LocationData,
        private val isFromCompany: Boolean,
        private val preferencesManager: PermissionChecker) : BasePresenter<EditLocationView>() {

    override fun onInit() {
        super.onInit()
        view.showInitialData(locationData)
        view.showLocationData(locationData)
    }

    fun openRadiusPicker() {
        // A null radius becomes 0.0. The LocationData default of 100 reaches the picker as 100.0.
        router.navigate(LocationRadiusPickerScreen(locationData.locationInfo, locationData.radius?.toDouble() ?: 0.0))
    }

    fun setLocationInfo(locationInfo: LocationInfo?) {
        locationData.locationInfo = locationInfo
        view.showLocationData(locationData)
    }

    fun setRadius(radius: Int?) {
        locationData.radius = radius
    }

    override fun attachView(view: EditLocationView) {
        super.attachView(view)
        // Region visibility depends on the use case's login state, while the other fields depend
        // on PermissionChecker flags.
        this.view.setRegionVisible(editLocationInteractor.isLoggedIn())
        this.view.setClientVisible(preferencesManager.canViewLocationRegion())
        this.view.setGroupVisible(preferencesManager.canViewLocationGroup())
        this.view.setStatusVisible(preferencesManager.canViewLocationStatus())
        this.view.setPriorityVisible(preferencesManager.canViewLocationPriority())
        this.view.setTypeVisible(preferencesManager.canViewLocationType())
        // hideFields runs after every set*Visible call, so the company flow's hiding comes last
        // and is not overridden by those calls.
        if (isFromCompany) {
            this.view.hideFields()
        }
    }

    fun pickClient(title: String) {
        pickCrmItem(ResultType.CLIENT, title, locationData.client)
    }

    fun pickStatus(title: String) {
        pickCrmItem(ResultType.STATUS, title, locationData.status)
    }

    fun pickOwners(title: String) {
        pickCrmItems(ResultType.OWNER, title, locationData.owners)
    }

    /**
     * This is the only multi-item picker. It opens on EntityType.CONTACT with the current owners
     * list, where the single pickers use CrmItemPickerScreen with EntityType.LOCATION.
     */
    private fun pickCrmItems(category: ResultType, title: String, items: MutableList<CrmItem>?) {
        view.setCrmCategory(category)
        router.navigate(TelneVelPickerScreen(EntityType.CONTACT, category, items, title))
    }

    fun removeOwner(item: CrmItem) {
        // Removal relies on CrmItem equality. If owners is null nothing is removed, but the view
        // is still re-rendered.
        locationData.owners?.remove(item)
        view.showLocationData(locationData)
    }

    fun pickGroup(title: String) {
        pickCrmItem(ResultType.GROUP, title, locationData.group)
    }

    fun pickPriority(title: String) {
        pickCrmItem(ResultType.PRIORITY, title, locationData.priority)
    }

    fun pickType(title: String) {
        pickCrmItem(ResultType.TYPE, title, locationData.type)
    }

    fun pickRegion(title: String) {
        pickCrmItem(ResultType.REGION, title, locationData.region)
    }

    /**
     * The category goes to both the view and the screen, so a result can later be matched in
     * onCrmItemPicked.
     */
    private fun pickCrmItem(category: ResultType, title: String, data: CrmItem?) {
        view.setCrmCategory(category)
        router.navigate(CrmItemPickerScreen(category, title, data, EntityType.LOCATION))
    }

    fun goBack() {
        router.close()
    }

    fun clearClient() {
        locationData.client = null
        view.showLocationData(locationData)
    }

    fun clearRegion() {
        locationData.region = null
        view.showLocationData(locationData)
    }

    fun clearGroup() {
        locationData.group = null
        view.showLocationData(locationData)
    }

    fun clearStatus() {
        locationData.status = null
        view.showLocationData(locationData)
    }

    fun clearPriority() {
        locationData.priority = null
        view.showLocationData(locationData)
    }

    fun clearType() {
        locationData.type = null
        view.showLocationData(locationData)
    }

    fun clearLocationInfo() {
        locationData.locationInfo = null
    }

    /**
     * Every branch reads the key "BUNDLE_RESULT". OWNER replaces the whole owners list with the
     * returned array list. A ResultType not listed returns early and skips the re-render.
     */
    fun onCrmItemPicked(result: ResultType, data: Bundle) {
        when (result) {
            ResultType.CLIENT -> locationData.client = data.getParcelable("BUNDLE_RESULT")
            ResultType.PRIORITY -> locationData.priority = data.getParcelable("BUNDLE_RESULT")
            ResultType.TYPE -> locationData.type = data.getParcelable("BUNDLE_RESULT")
            ResultType.GROUP -> locationData.group = data.getParcelable("BUNDLE_RESULT")
            ResultType.REGION -> locationData.region = data.getParcelable("BUNDLE_RESULT")
            ResultType.STATUS -> locationData.status = data.getParcelable("BUNDLE_RESULT")
            ResultType.OWNER -> locationData.owners = data.getParcelableArrayList("BUNDLE_RESULT")
            else -> return
        }
        view.showLocationData(locationData)
    }

    fun save(name: String) {
        // The name is stored before validation, so it stays on locationData even when the error
        // path runs.
        locationData.name = name

        // The remote update needs radius, locationInfo and client all non-null outside the company
        // flow. For example, a client of null with isFromCompany false falls through to the error.
        // In the company flow with locationInfo set, the local branch runs instead.
        if (
                locationData.radius != null &&
                locationData.locationInfo != null &&
                locationData.client != null &&
                !isFromCompany) {

            // setLoading(true) runs on subscribe, and doFinally clears it after either success or
            // error.
            val disposable = editLocationInteractor.updateLocation(locationId, locationData)
                    .doOnSubscribe {
                        view.setLoading(true)
                    }
                    .doFinally {
                        view.setLoading(false)
                    }
                    .subscribe({
                        AnalyticsManager.getInstance().track(AnalyticsEvent("location created", listOf(
                                EventProperty("id", it.id.toString()),
                                EventProperty("name", name))))
                        // A locationId of 0 skips showUpdatedName, while the title is set in both
                        // cases.
                        if (locationId != 0L) {
                            view.showUpdatedName(name)
                        }
                        view.setTitle(name)
                        router.close()
                    }, {
                        errorHandler.handleError(it) {
                            view.showError(it)
                        }
                    })

            // The subscription is registered through BasePresenter's addDisposable rather than
            // kept here.
            addDisposable(disposable)
        } else if (locationData.locationInfo != null && isFromCompany) {
            // In the company flow no request is sent. The collected data goes straight to the
            // view, and the screen then closes.
            view.saveLocation(locationData)
            router.close()
        } else {
            view.showErrorResource(R.string.must_be_filled)
        }
    }
}
