package app.details

/**
 * A parent that can open the current task; the CRM tab forwards the call to it.
 */
interface ToCurrentTaskNavigator {
    fun navigateToCurrentTask()
}
