/*
 * Implemented by a host context to learn that ConfirmDialog's OK was pressed.
 */
package app.ui.pickers

interface ConfirmListener {
    fun onConfirmed()
}
