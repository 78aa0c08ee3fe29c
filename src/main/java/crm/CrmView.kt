/*
 * The contract CrmPresenter drives and CrmFragment implements, covering list contents, progress,
 * the selection, the search result listener and returning the chosen item.
 */
package crm

import app.access.TaskView
import app.ui.main.ResultType
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmView : TaskView {

    fun showItems(items: List<CrmItem>)

    fun showProgress()

    override fun hideProgress()

    fun showEmptyState()

    fun addItems(items: List<CrmItem>)

    fun registerResultListener()

    fun setFragmentResult(crmCategory: ResultType, item: CrmItem)

    fun showSelectedItem(item: CrmItem?)
}
