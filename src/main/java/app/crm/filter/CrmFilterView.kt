/*
 * Sets out the calls the filter presenter makes on its screen: show*Filter reveals a section,
 * show*Items passes one category's current list, setCategory marks the category being picked, and
 * setSearchEnabled receives the login state.
 */
package app.crm.filter

import app.access.TaskView
import app.ui.main.ResultType
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmFilterView : TaskView {

    fun showLocationItems(filteredLocations: List<CrmItem>)

    fun showClientFilter()

    fun showLocationFilter()

    fun showCompanyItems(filteredLocationItems: List<CrmItem>)

    fun setSearchEnabled(isLoggedIn: Boolean)

    fun showOwnerFilter()

    fun setCategory(filterLocations: ResultType)

    fun showCompanyFilter()
    fun showSpecialityItems(filteredSpecialities: List<CrmItem>)

    fun showJobItems(filteredJobs: List<CrmItem>)

    fun showOwnerItems(filteredOwnerItems: List<CrmItem>)

}
