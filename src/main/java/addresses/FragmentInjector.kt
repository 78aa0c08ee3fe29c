/*
 * Dagger subcomponent over AddressModule that fills AddressFragment's injected presenter.
 */
package addresses

import dagger.Subcomponent

@Subcomponent(modules = [AddressModule::class])
interface FragmentInjector {

    fun inject(fragment: AddressFragment)
}
