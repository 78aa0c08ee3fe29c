/*
 * Callbacks CrmSelectPresenter drives on the selection screen: replacing, appending and clearing
 * the list, the loader, the current selection, and handing back the chosen items with their
 * category.
 */
package app.crm.list

import app.access.TaskView
import app.ui.main.ResultType
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmSelectView : TaskView {
    fun showItems(crmItems: List<CrmItem>)
    fun hideLoading()
    fun showLoading()
    fun clearItems()
    fun appendItems(crmItems: List<CrmItem>)
    fun beforeNavigate()
    fun updateSelection(selectedItems: List<CrmItem>)
    fun returnSelectedItems(crmCategory: ResultType, selectedItems: List<CrmItem>)
}
