/*
 * Declares the screen operations EditCompanyPresenter calls: mode switches, name display,
 * rendering of CompanyData, enabled and visibility flags for each field, the active picker
 * category and the save button state.
 */
package app.company.edit

import app.access.TaskView
import app.ui.main.ResultType

interface EditCompanyView : TaskView {

    fun showEditMode()

    fun showCreateMode()

    fun showUpdatedName(companyName: String)

    fun showCompanyName(companyName: String)

    fun renderCompany(companyData: CompanyData)

    fun renderInitialCompany(companyData: CompanyData)

    /**
     * The presenter calls this with a picker's category just before routing to that picker.
     */
    fun setActiveCategory(resultType: ResultType)

    fun setCrmEnabled(enabled: Boolean)

    fun setCityVisible(visible: Boolean)

    fun setLocationEnabled(visible: Boolean)

    fun setRegionVisible(visible: Boolean)

    fun setIndustryVisible(visible: Boolean)

    fun setOwnerVisible(visible: Boolean)

    fun setProceedsVisible(visible: Boolean)

    fun setStaffVisible(visible: Boolean)

    fun setStatusVisible(visible: Boolean)

    fun setSizeVisible(visible: Boolean)

    fun setPriorityVisible(visible: Boolean)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setSaveEnabled(enabled: Boolean)
}
