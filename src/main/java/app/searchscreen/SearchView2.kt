/*
 * Screen contract the search presenter calls to set the epic list, the no-results state and the
 * clear button's visibility.
 */
package app.searchscreen

import app.access.TaskView
import app.form.model.EpicModel

interface SearchView2: TaskView {

    fun showEpics(data: List<EpicModel>)

    fun showNoResults()

    fun hideNoResults()

    fun setClearButtonVisible(visible: Boolean)
}
