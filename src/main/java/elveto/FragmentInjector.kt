/*
 * Dagger subcomponent that injects the fragment using the presenter provided by ElveToFactory.
 */
package elveto

import dagger.Subcomponent

@Subcomponent(modules = [ElveToFactory::class])
interface FragmentInjector {
    fun inject(fragment: ElveToFragment)
}
