/*
 * Contract for saving CRM items, reading cached ones and invalidating the cache.
 */
package app.crm.items

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmItemIndex {
    fun saveItem(item: CrmItem)
    fun getCachedItems(): List<CrmItem>
    fun invalidateCache()
}
