/*
 * Screen contract driven by ItemListPresenter: items, message, empty state and save confirmation.
 */
package presentation.itemlist

import app.form.model.SelectableValue
import moxy.MvpView

interface ItemListView : MvpView {
    fun onListSaved()
    fun showEmptyState()
    fun showMessage(message: String)
    fun showItems(dataList: List<SelectableValue>)
}
