package app.details

/**
 * A parent that can open the current task; the CRM tab forwards the call to it. Opening the current
 * task is opening the default tab (DefaultTabOpener): an implementor overrides either name, and
 * the other reaches it.
 */
interface ToCurrentTaskNavigator : DefaultTabOpener {
    fun navigateToCurrentTask(): Unit = openDefaultTab()

    override fun openDefaultTab(): Unit = navigateToCurrentTask()
}
