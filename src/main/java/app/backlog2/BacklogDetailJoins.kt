package app.backlog2

import app.comments.CommentsFragment
import app.form.model.TaskStatus
import app.form.model.User
import app.logs.SyncCoordinator
import app.model.NotificationType
import app.taskdetail.TaskDetailFragment
import app.tasks.ui.TaskViewModel
import delegates.SessionStore

/* The calls the backlog detail screen makes, joined to the names their classes have. */

internal val SyncCoordinator.tasks: User
    get() = getTasks()

internal val User.userId: String
    get() = id

/** A task taken from the user (removed from them) is no longer available to them. */
internal fun NotificationType.NotificationTypeHelper.isUnavailable(type: NotificationType) = isTaskRemoval(type)

internal fun NotificationType.NotificationTypeHelper.isDeleted(type: NotificationType) = isTaskDeleted(type)

internal fun SessionStore.hideBottomBar() = hide()

internal fun SessionStore.showBottomBar() = show()

internal fun CommentsFragment.refreshComments() = reloadComments()

internal fun TaskDetailFragment.Companion.getStatusIcon(taskStatus: TaskStatus) = getStatusIconRes(taskStatus)

internal val TaskViewModel.isNetworkAvailable: Boolean
    get() = isNetworkAvailable()
