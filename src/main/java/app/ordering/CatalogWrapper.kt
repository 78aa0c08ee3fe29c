/*
 * Pairs a catalog entry with the row's changeable order count and checkbox state.
 */
package app.ordering

import aldalia.com.aldalia.data.model.entities.remote.invoice.Catalog

data class CatalogWrapper(
    val catalog: Catalog,
    var count: Int,
    var isSelected: Boolean = false
)
