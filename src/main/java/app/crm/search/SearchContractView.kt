/*
 * Declares what the CRM search screen's view must do: deliver a debounced query and toggle the
 * clear button.
 */
package app.crm.search

import app.access.TaskView

interface SearchContractView : TaskView {
    fun dispatchSearch(search: String)
    fun setClearButtonVisible(visible: Boolean)
}
