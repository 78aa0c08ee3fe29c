package app.contacts

/**
 * Implementers must supply onCreateTaskClicked and onFilterClicked; onSearchClicked does nothing, isEnabled returns true.
 */
interface LifecycleCallbacks {
    fun onCreateTaskClicked()
    fun onSearchClicked() {
    }

    fun onFilterClicked()
    fun isEnabled(): Boolean = true
}
