package app.crm.search

/**
 * Implemented by the search component; injects the presenter before onCreate completes.
 */
interface SearchFragmentInjector {
    fun inject(searchFragment: SearchFragment)
}
