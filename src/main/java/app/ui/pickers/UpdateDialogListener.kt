/*
 * Implemented by a parent fragment to react to the update dialog's OK.
 */
package app.ui.pickers

interface UpdateDialogListener {
    fun onUpdateConfirmed()

}
