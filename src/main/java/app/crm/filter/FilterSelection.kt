/*
 * Holds a temporary, editable copy of a CRM filter's five category lists: locations, companies,
 * jobs, specialities and owners. The constructor copies each available source's current items. The
 * presenter then edits the local lists through the add and remove methods and the role overrides,
 * and applyToListeners writes the result back. A null source contributes nothing at the start and
 * receives nothing on apply.
 */
package app.crm.filter

import app.crm.items.CrmItemStore
import app.crm.items.CrmItemWriter
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * Each source is paired with a role this class also implements, so the same method names act on
 * the local lists: CrmItemWriter for locations, CrmItemStore for companies, CrmItemReader for
 * jobs, CrmItemIndex for specialities and CrmItemCache for owners.
 */
class FilterSelection(
        private val companyListener: CrmItemStore?,
        private val locationListener: CrmItemWriter?,
        private val jobListener: app.crm.items.CrmItemReader?,
        private val specialityListener: app.crm.items.CrmItemIndex?,
        private val ownerListener: app.crm.items.CrmItemCache?,
        private val filterListener: FilterListener?) : CrmItemStore,
        CrmItemWriter,
        app.crm.items.CrmItemReader,
        app.crm.items.CrmItemIndex,
        app.crm.items.CrmItemCache {

    private val companyItems = mutableListOf<CrmItem>()
    private val locationItems = mutableListOf<CrmItem>()
    private val jobItems = mutableListOf<CrmItem>()
    private val specialityItems = mutableListOf<CrmItem>()
    private val ownerItems = mutableListOf<CrmItem>()

    /**
     * Items are copied once, here, so later changes in a source are not seen by this instance.
     */
    init {
        locationListener?.getPendingItems()?.let { addLocationItems(it) }
        specialityListener?.getCachedItems()?.let { addSpecialityItems(it) }
        jobListener?.getSelectedItems()?.let { addJobItems(it) }
        companyListener?.getItems()?.let { addCompanyItems(it) }
        ownerListener?.getAllItems()?.let { addOwnerItems(it) }
    }

    // Replaces the source filters' selections with this temporary one and notifies the listener.
    fun applyToListeners() {
        locationListener?.flushPending()
        companyListener?.clearItems()
        specialityListener?.invalidateCache()

        jobListener?.resetSelection()
        ownerListener?.refresh()

        // Each source gets the local items one at a time after its clear call above. A null source
        // is skipped by ?. while the loop still runs.
        getPendingItems().forEach { locationListener?.selectItem(it) }
        getItems().forEach { companyListener?.addItem(it) }
        getCachedItems().forEach { specialityListener?.saveItem(it) }

        getSelectedItems().forEach { jobListener?.removeItem(it) }
        getAllItems().forEach { ownerListener?.updateItem(it) }

        filterListener?.onFilterChanged()
    }

    fun clearAll() {
        locationItems.clear()
        companyItems.clear()
        jobItems.clear()
        specialityItems.clear()
        ownerItems.clear()
    }

    /**
     * remove drops the first equal element and does nothing if none matches. The add methods
     * append without checking for duplicates, so an item can appear twice.
     */
    fun removeSpecialityItem(item: CrmItem) {
        specialityItems.remove(item)
    }

    fun addSpecialityItems(items: List<CrmItem>) {
        specialityItems.addAll(items)
    }

    fun removeJobItem(item: CrmItem) {
        jobItems.remove(item)
    }

    fun addJobItems(items: List<CrmItem>) {
        jobItems.addAll(items)
    }

    fun removeCompanyItem(item: CrmItem) {
        companyItems.remove(item)
    }

    fun addCompanyItems(items: List<CrmItem>) {
        companyItems.addAll(items)
    }

    fun removeLocationItem(item: CrmItem) {
        locationItems.remove(item)
    }

    fun addLocationItems(items: List<CrmItem>) {
        locationItems.addAll(items)
    }

    fun removeOwnerItem(item: CrmItem) {
        ownerItems.remove(item)
    }

    fun addOwnerItems(items: List<CrmItem>) {
        ownerItems.addAll(items)
    }

    /**
     * The getters return the backing list itself, not a copy.
     */
    override fun getAllItems(): List<CrmItem> {
        return ownerItems
    }

    override fun selectItem(item: CrmItem) {
        locationItems.add(item)
    }

    override fun getItems(): List<CrmItem> {
        return companyItems
    }

    override fun getPendingItems(): List<CrmItem> {
        return locationItems
    }

    override fun addItem(item: CrmItem) {
        companyItems.add(item)
    }


    /**
     * Adds the item to the job list; applyToListeners calls this method on the job source for each
     * local job.
     */
    override fun removeItem(item: CrmItem) {
        jobItems.add(item)
    }

    override fun getCachedItems(): List<CrmItem> {
        return specialityItems
    }

    override fun getSelectedItems(): List<CrmItem> {
        return jobItems
    }

    /**
     * Each of these clears one local list, and the presenter calls it before appending picked
     * items.
     */
    override fun invalidateCache() {
        specialityItems.clear()
    }

    override fun updateItem(item: CrmItem) {
        ownerItems.add(item)
    }

    override fun saveItem(item: CrmItem) {
        specialityItems.add(item)
    }

    override fun clearItems() {
        companyItems.clear()
    }

    override fun flushPending() {
        locationItems.clear()
    }

    override fun refresh() {
        ownerItems.clear()
    }

    override fun resetSelection() {
        jobItems.clear()
    }
}
