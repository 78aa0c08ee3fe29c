/*
 * Dagger subcomponent that injects BacklogListFragment using the presenter module.
 */
package app.backlog4

import dagger.Subcomponent

@Subcomponent(modules = [BacklogListPresenterFactory::class])
interface BacklogListComponent {

    fun inject(activitiesContactFragment: BacklogListFragment)
}
