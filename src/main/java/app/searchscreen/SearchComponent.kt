/*
 * Dagger subcomponent whose one inject method fills SearchFragment's fields using SearchModule.
 */
package app.searchscreen

import dagger.Subcomponent

@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
    fun inject(searchFragment: SearchFragment)
}
