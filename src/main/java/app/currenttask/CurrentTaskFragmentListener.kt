/*
 * Dagger subcomponent, built with CurrentTaskPresenterFactory, that injects CurrentTaskFragment.
 */
package app.currenttask

import dagger.Subcomponent

@Subcomponent(modules = [CurrentTaskPresenterFactory::class])
interface CurrentTaskFragmentListener {
    fun onFragmentReady(fragment: CurrentTaskFragment)
}
