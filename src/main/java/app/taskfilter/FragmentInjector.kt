/*
 * Dagger subcomponent that injects TaskFilterFragment from TaskFilterPresenterFactory bindings.
 */
package app.taskfilter

import dagger.Subcomponent

@Subcomponent(modules = [TaskFilterPresenterFactory::class])
interface FragmentInjector {

    fun inject(fragment: TaskFilterFragment)
}
