/*
 * Dagger subcomponent using AssetPresenterFactory that injects AssetListFragment's fields.
 */
package app.welberen

import dagger.Subcomponent

@Subcomponent(modules = [AssetPresenterFactory::class])
interface FragmentAttachListener {
    fun onFragmentAttached(fragment: AssetListFragment)
}
