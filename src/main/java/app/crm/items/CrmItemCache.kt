/*
 * Contract for reading all CRM items, refreshing them and updating one item.
 */
package app.crm.items

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmItemCache {
    fun getAllItems(): List<CrmItem>
    fun refresh()
    fun updateItem(item: CrmItem)
}
