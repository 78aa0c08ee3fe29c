/*
 * Screen contract the presenter uses to show epics and stop pull-to-refresh.
 */
package epiclist

import app.access.TaskView
import app.form.model.EpicModel

interface EpicListView : TaskView {

    fun showEpics(epics: List<EpicModel>)

    fun hideRefreshing()

}
