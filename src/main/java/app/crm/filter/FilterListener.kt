/*
 * Callback that FilterSelection.applyToListeners fires after writing selections back.
 */
package app.crm.filter

interface FilterListener {

    fun onFilterChanged()
}
