/*
 * The contract the presenter drives, on top of TaskView: replacing, appending and clearing the
 * list for paging, loading and offline indicators, and navigation to a task or a backlog detail.
 */
package notifications

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification

interface NotificationsView : TaskView {
    fun showNotifications(models: List<Notification>)

    fun hideLoading()

    fun showLoading()

    fun navigateToBacklogDetail(taskId: Long, mode: Int)

    fun clearNotifications()

    fun appendNotifications(models: List<Notification>)

    fun showNoInternet()

    fun hideNoInternet()

    fun openTask(taskId: Long)
}
