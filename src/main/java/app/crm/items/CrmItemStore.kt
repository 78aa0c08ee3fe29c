/*
 * Contract for listing, adding and clearing stored CRM items.
 */
package app.crm.items

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmItemStore {
    fun getItems(): List<CrmItem>
    fun clearItems()
    fun addItem(item: CrmItem)
}
