/*
 * Dagger subcomponent that injects BacklogFragment using the bindings from BacklogFactory.
 */
package app.backlog

import dagger.Subcomponent

@Subcomponent(modules = [BacklogFactory::class])
interface BacklogComponent {
    fun inject(fragment: BacklogFragment)
}
