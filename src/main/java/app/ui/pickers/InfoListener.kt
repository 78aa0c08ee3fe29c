/*
 * Implemented by a parent fragment to learn that InfoDialogFragment closed.
 */
package app.ui.pickers

interface InfoListener {
    fun onInfoDismissed()

}
