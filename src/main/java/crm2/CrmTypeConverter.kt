/*
 * Maps an EntityType to the string key that CrmItemsProvider sends to the key-based repository
 * lookups.
 */
package crm2

import app.ui.main.EntityType

class CrmTypeConverter {
    fun crmTypeToKey(crm: EntityType?) = when (crm) {
        EntityType.COMPANY -> "client_m"
        EntityType.CONTACT -> "contact_m"
        EntityType.ASSET -> "asset_m"
        EntityType.LOCATION -> "location_m"
        else -> ""
    }
}
