/*
 * Dagger subcomponent that uses FilterPresenterFactory to inject the filter fragment.
 */
package app.crm.filter

import dagger.Subcomponent

@Subcomponent(modules = [FilterPresenterFactory::class])
interface FilterBinder {
    fun attachTo(fragment: CrmFiltersFragment)
}
