/*
 * Dagger subcomponent that injects a LocationInfoFragment through the presenter module.
 */
package app.task.location

import dagger.Subcomponent

@Subcomponent(modules = [LocationInfoPresenterFactory::class])
interface LocationInfoCallback {

  fun onFragmentReady(fragment: LocationInfoFragment)
}
