/*
 * Callback interface receiving a list position and its new checked state.
 */
package app.contacts

interface CheckedChangeListener {
    fun onCheckedChanged(position: Int, isChecked: Boolean)
}
