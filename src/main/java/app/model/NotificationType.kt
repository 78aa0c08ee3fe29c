/*
 * Lists the notification types and groups them through companion helpers that map a type to a task
 * status or test it against a fixed set. Each helper checks only its argument and shares no state,
 * so the helpers can be called in any order. NONE and any type a helper does not list fall to its
 * default, which is TaskStatus.NONE or false.
 */
package app.model

import app.form.model.TaskStatus

enum class NotificationType {
    TASK_ADDED,
    TASKS_ADDED,
    TASK_REMOVED,
    TASKS_REMOVED,
    TASK_CANCELLED,
    PERMISSIONS_CHANGED,
    EPIC_ADDED,
    TASK_ASSIGNED,
    TASK_STATUS,
    EPIC_STATUS,
    EPIC_DELETED,
    USER_SETTINGS_CHANGED,
    USER_BLOCKED,
    USER_UNBLOCKED,
    USER_DELETED,
    USER_LOG,
    TASK_COMMENT_ADDED,
    TASK_COMMENTS_READ,
    UPDATE_PRODUCT_PARAMS,
    TASK_DELETED,
    TASK_CHANGE_PLANNED_DATETIME,
    USER_SCHEDULE_ADDED,
    USER_SCHEDULE_CHANGE_DATETIME,
    NONE;


    companion object NotificationTypeHelper {

        fun toTaskStatus(notificationTypes: NotificationType): TaskStatus {
            return when (notificationTypes) {
                NotificationType.TASK_ADDED -> TaskStatus.TODO
                NotificationType.TASKS_ADDED -> TaskStatus.TODO
                NotificationType.TASK_REMOVED -> TaskStatus.NONE
                NotificationType.TASK_CANCELLED -> TaskStatus.CANCELLED
                NotificationType.TASKS_REMOVED -> TaskStatus.NONE
                NotificationType.EPIC_STATUS -> TaskStatus.CANCELLED
                else -> TaskStatus.NONE
            }
        }


        /**
         * This is the union of the two checks below, so it is true for TASK_ADDED, TASKS_ADDED and
         * TASK_CANCELLED. TASKS_ADDED passes both checks.
         */
        fun isTaskCreatedOrCancelled(notificationTypes: NotificationType): Boolean {
            return isTaskCreated(notificationTypes) || isTaskAddedOrCancelled(notificationTypes)
        }

        fun isTaskCreated(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.TASK_ADDED -> true
                NotificationType.TASKS_ADDED -> true
                else -> false
            }
        }

        /**
         * Matches only TASKS_ADDED and TASK_CANCELLED, so TASK_ADDED returns false here.
         */
        fun isTaskAddedOrCancelled(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.TASKS_ADDED -> true
                NotificationType.TASK_CANCELLED -> true
                else -> false
            }
        }

        fun isTaskDeleted(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.TASK_DELETED -> true
                else -> false
            }
        }

        /**
         * Besides the three EPIC_ types, TASK_ASSIGNED and TASK_STATUS also return true here.
         */
        fun isEpicEvent(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.EPIC_STATUS -> true
                NotificationType.EPIC_ADDED -> true
                NotificationType.TASK_ASSIGNED -> true
                NotificationType.TASK_STATUS -> true
                NotificationType.EPIC_DELETED -> true
                else -> false
            }
        }

        fun isPermissionsChanged(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.PERMISSIONS_CHANGED -> true
                else -> false
            }
        }

        /**
         * Covers single and bulk removal. TASK_DELETED and TASK_CANCELLED are not matched and
         * return false.
         */
        fun isTaskRemoval(notificationTypes: NotificationType): Boolean {
            return when (notificationTypes) {
                NotificationType.TASK_REMOVED -> true
                NotificationType.TASKS_REMOVED -> true
                else -> false
            }
        }

        /**
         * True for both add types, both removal types and TASK_CANCELLED. TASK_DELETED returns
         * false.
         */
        fun isTaskListChange(notificationTypes: NotificationType):Boolean {
            return when (notificationTypes) {
                NotificationType.TASK_ADDED,
                NotificationType.TASKS_ADDED,
                NotificationType.TASK_REMOVED,
                NotificationType.TASK_CANCELLED,
                NotificationType.TASKS_REMOVED -> true
                else -> false
            }
        }
    }


}
