/*
 * Task list view contract covering empty, progress, page, count, connectivity and tab display
 * states.
 */
package app.crm2

import app.access.TaskView

interface TaskListView : TaskView {
    fun showEmptyState()

    fun showPage(page: Int)

    fun showProgress()

    fun showTaskCount(count: Int)

    fun showOfflineState()

    fun showOnlineState()

    fun hideTab(tabIndex: Int)

    fun selectTab(tabIndex: Int)
}
