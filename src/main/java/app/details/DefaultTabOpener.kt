/*
 * Declares openDefaultTab, which MainFlowFragment implements by opening the task list.
 */
package app.details

interface DefaultTabOpener {
    fun openDefaultTab()
}
