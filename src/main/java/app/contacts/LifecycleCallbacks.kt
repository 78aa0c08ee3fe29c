package app.contacts

/**
 * Implementers must supply onStart and onRefresh; onStop does nothing, isEnabled returns true.
 */
interface LifecycleCallbacks {
    fun onStart()
    fun onStop() {
    }

    fun onRefresh()
    fun isEnabled(): Boolean = true
}
