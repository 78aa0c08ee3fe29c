package app.ordering

/**
 * Tells the listener which catalog fragment's selection changed.
 */
interface CatalogSelectionListener {

    fun onSelectionChanged(fragment: OrderingCatalogFragment)
}
