/*
 * Declares selectCrmTab, which MainFlowFragment implements by selecting menu position 1.
 */
package app.details

interface CrmTabSelector {
    fun selectCrmTab()
}
