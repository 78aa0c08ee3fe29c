/*
 * Dagger subcomponent, built from BacklogListModule, that fills the @Inject fields of
 * BacklogListFragment.
 */
package app.backlog5

import dagger.Subcomponent

@Subcomponent(modules = [BacklogListModule::class])
interface BacklogListComponent {

    fun inject(backlogListFragment: BacklogListFragment)

}
