package app.ordering

import dagger.Subcomponent

/**
 * Tells the listener which catalog fragment's selection changed.
 */
@Subcomponent(modules = [OrderingCatalogPresenterFactory::class])
interface CatalogSelectionListener {

    fun onSelectionChanged(fragment: OrderingCatalogFragment)

    /** The same injection under the name the catalog screen calls. */
    fun inject(fragment: OrderingCatalogFragment)
}
