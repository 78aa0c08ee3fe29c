package app.crm.filter

/**
 * Injects dependencies into a CrmFiltersFragment.
 */
interface FilterBinder {
    fun attachTo(fragment: CrmFiltersFragment)
}
