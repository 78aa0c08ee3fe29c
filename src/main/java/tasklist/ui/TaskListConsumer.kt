package tasklist.ui

/**
 * Receives a task list fragment, or null when none is available.
 */
interface TaskListConsumer {

    fun accept(next: TaskListFragment?)
}
