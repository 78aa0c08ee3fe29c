/*
 * Callback contract for a tapped FabItem; FabAdapter takes a plain lambda instead.
 */
package app.ui.fab

interface FabClickListener {
    fun onItemClick(item: FabItem)
}
