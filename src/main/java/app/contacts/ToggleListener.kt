/*
 * Callback receiving the new enabled state after a toggle.
 */
package app.contacts

interface ToggleListener {
    fun onToggled(enabled: Boolean)
}
