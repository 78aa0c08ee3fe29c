package app.tasks5

/**
 * Told by TaskFilter.notifyChanged whenever the filter's settings change.
 */
interface TaskFilterListener {
    fun onFilterChanged()
}
