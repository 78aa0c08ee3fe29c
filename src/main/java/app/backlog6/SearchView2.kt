/*
 * Lists the calls the search presenter makes to update its screen: the result list, the empty
 * state and the clear icon.
 */
package app.backlog6

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface SearchView2 : TaskView {
    fun showSearchResults(result: List<SimpleTask>)
    fun hideNoResults()
    fun showNoResults()
    fun setClearIconVisible(b: Boolean)

}
