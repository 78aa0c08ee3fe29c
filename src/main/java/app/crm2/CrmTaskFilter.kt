package app.crm2

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * Represents the filter criteria for CRM tasks.
 *
 * @property client Selected client filter.
 * @property location Selected location filter.
 * @property contact Selected contact filter.
 * @property asset Selected asset filter.
 * @property ordering Sort order.
 */
data class CrmTaskFilter(
    val client: CrmItem? = null,
    val location: CrmItem? = null,
    val contact: CrmItem? = null,
    val asset: CrmItem? = null,
    val ordering: String? = "-created_at"
)
