/*
 * Dagger subcomponent that injects FiltersFragment using the bindings from PresenterFactory.
 */
package app.injection

import app.taskstate.FiltersFragment
import dagger.Subcomponent

@Subcomponent(modules = [PresenterFactory::class])
interface ScreenComponent {
    fun inject(fragment: FiltersFragment)
}
