/*
 * Contract for selecting CRM items and reading or flushing pending ones.
 */
package app.crm.items

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface CrmItemWriter {
    fun selectItem(item: CrmItem)
    fun getPendingItems(): List<CrmItem>
    fun flushPending()
}
