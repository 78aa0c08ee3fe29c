/*
 * Navigates to the task with the given id, with account defaulting to 0.
 */
package app.details

interface TaskNavigator {
    fun navigateToTask(id: Long, account: Int = 0)
}
