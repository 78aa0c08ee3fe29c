/*
 * View contract for the barcode confirmation screen: title, results, loading and button states.
 */
package app.barcode

import app.access.TaskView

interface ConfirmationView : TaskView {
    fun showTitle(title: String)
    fun showResults(data: String)

    fun hideLoading()
    fun setConfirmEnabled(enabled: Boolean)
    fun setSearchEnabled(enabled: Boolean)
}
