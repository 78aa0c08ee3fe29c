/*
 * Dagger subcomponent that supplies BacklogListFactory's bindings and injects them into
 * BacklogFragment.
 */
package backlog

import dagger.Subcomponent

@Subcomponent(modules = [BacklogListFactory::class])
interface BacklogComponent {
    fun inject(fragment: BacklogFragment)
}
