/*
 * Names the navigation targets that task handling chooses between.
 */
package app.tasks.ui

enum class TaskNavigation {
    NAVIGATE_TO_CURRENT_TASK,
    NAVIGATE_TO_WATCH_TASK,
    START_TASK,
    NOTHING
}
