/*
 * Dagger subcomponent that uses the presenter module to inject WelbeRenInfoFragment.
 */
package `in`

import dagger.Subcomponent

@Subcomponent(modules = [WelbeRenInfoPresenterFactory::class])
interface FragmentInjector {
    fun inject(fragment: WelbeRenInfoFragment)
}
