/*
 * Declares backlog detail navigation by task id and tab, with the back stack off by default.
 */
package app.details

interface BacklogDetailNavigator {
    fun navigateToBacklogDetail(taskId: Long, tabIndex: Int, addToBackStack: Boolean = false)
}
