/*
 * The calls SearchPresenter makes on its screen: list contents, loading state, visibility of the
 * clear button and no-result group, selection marking and result delivery.
 */
package app.telnevel

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface SearchView : TaskView {
    fun setNoResultVisible(visible: Boolean)
    fun appendItems(items: List<CrmItem>)
    fun setClearButtonVisible(visible: Boolean)
    fun showItems(items: List<CrmItem>)
    fun setFragmentResult(key: String, result: CrmItem)
    fun showLoading()
    fun hideLoading()
    fun clearResults()
    fun onItemSelected(item: CrmItem)
}
