/*
 * Defines what the edit-location screen must offer the presenter. The screen renders LocationData,
 * toggles field visibility from permission flags, records the picker category, shows the updated
 * name and title, and returns data without saving in the company flow.
 */
package app.callbacks

import app.access.TaskView
import app.ui.main.ResultType

interface EditLocationView: TaskView {
    fun setTitle(title: String)
    fun showInitialData(result: LocationData)
    fun showLocationData(locationData: LocationData)
    fun setCrmCategory(crmCategory: ResultType)
    fun showUpdatedName(name: String)
    fun setRegionVisible(visible: Boolean)
    fun hideFields()
    fun saveLocation(resultData: LocationData)
    fun setClientVisible(canClientViewRegion: Boolean)
    fun setStatusVisible(canStatusViewRegion: Boolean)
    fun setGroupVisible(canGroupViewRegion: Boolean)
    fun setPriorityVisible(canPriorityViewRegion: Boolean)
    fun setTypeVisible(canTypeViewRegion: Boolean)
}
