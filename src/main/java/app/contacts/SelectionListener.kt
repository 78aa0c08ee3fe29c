/*
 * Single-method fun interface, so a lambda can receive the selected string.
 */
package app.contacts

fun interface SelectionListener {
    fun onSelected(item: String)
}
