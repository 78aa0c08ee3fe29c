package app.details

interface TaskListNavigator {
    /**
     * tabIndex picks a tab inside the task list, not in the bottom bar.
     */
    fun navigateToTaskList(tabIndex: Int, addToBackStack: Boolean = false)
}
