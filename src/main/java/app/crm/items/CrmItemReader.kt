/*
 * Contract for removing CRM items, reading the selection and resetting it.
 */
package app.crm.items

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmItemReader {
    fun removeItem(item: CrmItem)
    fun getSelectedItems(): List<CrmItem>
    fun resetSelection()
}
