package app.progressscreen

import app.access.TaskView

/**
 * View for the invoices tab, switching between connected and offline layouts.
 */
interface InvoicesView : TaskView {
    /**
     * Show no internet state
     */
    fun showOfflineState()

    /**
     * Show internet available
     */
    fun showOnlineState()
}
