/*
 * Callback that passes along the EditContactFragment whose contact data changed.
 */
package app.contact.edit

interface ContactDataListener {
    fun onDataChanged(fragment: EditContactFragment)
}
