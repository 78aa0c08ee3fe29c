/*
 * Implemented by a parent fragment to receive PauseDialog's open-task tap.
 */
package app.ui.pickers

interface PauseDialogListener {
    fun onPauseConfirmed()

}
