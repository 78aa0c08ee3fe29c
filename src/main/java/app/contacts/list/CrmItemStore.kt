package app.contacts.list

import app.crm.filter.ListenerHolder
import app.crm.items.CrmItemCache
import app.crm.items.CrmItemIndex
import app.crm.items.CrmItemReader
import app.crm.items.CrmItemWriter
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmItemStore :
    ListenerHolder(),
    app.crm.items.CrmItemStore,
    CrmItemWriter,
    CrmItemReader,
    CrmItemIndex,
    CrmItemCache {

    /**
     * Five independent lists, one per interface role; an add through one method is only visible
     * through its paired getter and cleared only by its paired clear.
     */
    private val zoomItems = mutableListOf<CrmItem>()
    private val holdItems = mutableListOf<CrmItem>()
    private val swipeItems = mutableListOf<CrmItem>()
    private val stickyItems = mutableListOf<CrmItem>()
    private val topItems = mutableListOf<CrmItem>()

    /**
     * Getters return the live backing list, not a copy, so later adds and clears show through any
     * reference already handed out.
     */
    override fun getAllItems(): List<CrmItem> = topItems

    override fun addItem(item: CrmItem) {
        zoomItems.add(item)
    }

    override fun getItems(): List<CrmItem> = zoomItems

    override fun saveItem(item: CrmItem) {
        stickyItems.add(item)
    }

    override fun clearItems() {
        zoomItems.clear()
    }

    override fun flushPending() {
        holdItems.clear()
    }

    override fun selectItem(item: CrmItem) {
        holdItems.add(item)
    }

    override fun getPendingItems(): List<CrmItem> = holdItems

    /**
     * Despite the name, this appends to the selected list and never removes from any list.
     */
    override fun removeItem(item: CrmItem) {
        swipeItems.add(item)
    }

    override fun getCachedItems(): List<CrmItem> = stickyItems

    override fun getSelectedItems(): List<CrmItem> = swipeItems

    override fun invalidateCache() {
        stickyItems.clear()
    }

    override fun refresh() {
        topItems.clear()
    }

    override fun resetSelection() {
        swipeItems.clear()
    }

    override fun updateItem(item: CrmItem) {
        topItems.add(item)
    }

    /**
     * True if any of the five lists holds at least one item.
     */
    fun hasItems(): Boolean = zoomItems.isNotEmpty() || holdItems.isNotEmpty() || swipeItems.isNotEmpty() || stickyItems.isNotEmpty() || topItems.isNotEmpty()

    /** The selected locations, which the filter screen writes as the pending items. */
    fun getLocations(): List<CrmItem> = holdItems

    /** The selected specialities, which the filter screen saves as the cached items. */
    fun getSpecialities(): List<CrmItem> = stickyItems

    /** The selected jobs, which the filter screen adds as the selected items. */
    fun getJobs(): List<CrmItem> = swipeItems

    /** The selected companies, which the filter screen adds as the items. */
    fun getClients(): List<CrmItem> = zoomItems

    /** The selected owners, which the filter screen adds through updateItem. */
    fun getOwners(): List<CrmItem> = topItems
}
