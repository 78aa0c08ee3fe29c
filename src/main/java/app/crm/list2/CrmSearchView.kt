/*
 * Contract the presenter calls to update the search screen. The showError it also uses is
 * inherited from TaskView.
 */
package app.crm.list2

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmSearchView : TaskView {
    fun showItems(items: List<CrmItem>)

    fun showLoadingFooter()

    fun hideLoadingFooter()

    fun showNoMoreItems()

    fun appendItems(items: List<CrmItem>)

    fun setClearButtonVisible(visible: Boolean)

    fun setNoResultsVisible(visible: Boolean)

    fun updateSelection(items: List<CrmItem>)

    fun returnSelectedItems(items: List<CrmItem>)
}
