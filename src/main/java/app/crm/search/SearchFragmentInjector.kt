/*
 * Dagger subcomponent that injects SearchFragment with a presenter from SearchPresenterFactory.
 */
package app.crm.search

import dagger.Subcomponent

@Subcomponent(modules = [SearchPresenterFactory::class])
interface SearchFragmentInjector {
    fun inject(searchFragment: SearchFragment)
}
