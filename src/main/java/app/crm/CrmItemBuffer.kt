package app.crm

import app.crm.filter.ListenerHolder
import app.crm.items.CrmItemCache
import app.crm.items.CrmItemStore
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * Holds two lists: items, managed by addItem and clearItems, and temporaryItems, managed by
 * updateItem and refresh.
 */
class CrmItemBuffer : ListenerHolder(), CrmItemStore, CrmItemCache {

    private val items = arrayListOf<CrmItem>()
    private val temporaryItems = arrayListOf<CrmItem>()

    /**
     * Returns temporaryItems, not items.
     */
    override fun getAllItems(): List<CrmItem> {
        return temporaryItems
    }

    override fun getItems(): List<CrmItem> {
        return items
    }

    /**
     * Appends even when an equal item is already present, so duplicates can build up until
     * refresh.
     */
    override fun updateItem(item: CrmItem) {
        temporaryItems.add(item)
    }

    override fun clearItems() {
        items.clear()
    }

    override fun refresh() {
        temporaryItems.clear()
    }

    override fun addItem(item: CrmItem) {
        items.add(item)
    }

    /**
     * True when either list holds anything.
     */
    fun hasItems() = items.isNotEmpty() || temporaryItems.isNotEmpty()

    /** The selected companies: the location list filters by their ids as numbers. */
    fun getNumericIdItems(): List<CrmItem> = items

    /** The selected owners: the location list filters by their ids as they are. */
    fun getStringIdItems(): List<CrmItem> = temporaryItems
}
