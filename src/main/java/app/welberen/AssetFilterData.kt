/*
 * Keeps three independent in-memory lists of CrmItem filter selections and exposes them through
 * the store, writer and cache interfaces it implements. Each list has one method that adds to it,
 * one that clears it and one getter. The getters return the backing lists themselves, so callers
 * see later additions and clears. Adding never checks for duplicates.
 */
package app.welberen

import app.crm.filter.ListenerHolder
import app.crm.items.CrmItemCache
import app.crm.items.CrmItemStore
import app.crm.items.CrmItemWriter
import app.crm2.TaskFilterListener
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class AssetFilterData : ListenerHolder(), CrmItemStore, CrmItemWriter,
    CrmItemCache {

    private val typeFilters = mutableListOf<CrmItem>()
    private val categoryFilters = mutableListOf<CrmItem>()
    private val statusFilters = mutableListOf<CrmItem>()

    /**
     * selectItem and flushPending write this list, so this getter and the pendingItems property
     * the presenter reads both reflect those calls.
     */
    override fun getPendingItems(): List<CrmItem> =
        categoryFilters
    override fun getItems(): List<CrmItem> =
        typeFilters
    override fun getAllItems(): List<CrmItem> =
        statusFilters

    override fun flushPending() = categoryFilters.clear()
    override fun selectItem(item: CrmItem) {
        categoryFilters.add(item)
    }

    override fun addItem(item: CrmItem) {
        typeFilters.add(item)
    }

    override fun clearItems() {
        typeFilters.clear()
    }

    /**
     * updateItem appends rather than replaces, and refresh empties the same list.
     */
    override fun updateItem(item: CrmItem) {
        statusFilters.add(item)
    }

    override fun refresh() = statusFilters.clear()

    /**
     * True when at least one of the three lists holds an item; the presenter uses this to choose
     * between the filter-sort icon and the plain filter icon.
     */
    fun hasFilters(): Boolean {
        return typeFilters.isNotEmpty() || categoryFilters.isNotEmpty() || statusFilters.isNotEmpty()
    }
}

/** The selected categories, under the name AssetListPresenter reads them by. */
val AssetFilterData.pendingItems: List<CrmItem> get() = getPendingItems()

/** The selected types, under the name AssetListPresenter reads them by. */
val AssetFilterData.items: List<CrmItem> get() = getItems()

/** The selected statuses, under the name AssetListPresenter reads them by. */
val AssetFilterData.allItems: List<CrmItem> get() = getAllItems()
