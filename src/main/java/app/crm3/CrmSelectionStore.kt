/*
 * Keeps the CRM items chosen for filtering in memory: getAllItems returns the live list,
 * updateItem appends without checking for duplicates, and refresh empties the list.
 */
package app.crm3

import app.crm.filter.ListenerHolder
import app.crm.items.CrmItemCache
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmSelectionStore : ListenerHolder(), CrmItemCache {

    private val items: MutableList<CrmItem> = mutableListOf()

    override fun getAllItems(): MutableList<CrmItem> = items

    override fun updateItem(item: CrmItem) {
        items.add(item)
    }

    override fun refresh() {
        items.clear()
    }

    fun hasItems(): Boolean = !items.isNullOrEmpty()
}
