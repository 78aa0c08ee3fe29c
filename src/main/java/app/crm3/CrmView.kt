/*
 * Callbacks CrmPresenter uses to drive the CRM list screen: FAB and toolbar state, replacing or
 * appending items, and the loader and refresh indicators.
 */
package app.crm3

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmView : TaskView {

    fun hideFab()

    fun showFab()

    fun hideFilterButton()

    fun setItems(data: MutableList<CrmItem>)

    fun hidePagingLoader()

    fun showPagingLoader()

    fun clearItems()

    fun appendItems(data: MutableList<CrmItem>)

    fun hideRefreshing()

    fun showSortIcon()

    fun showFilterIcon()

    fun hideCrmTools()
}
