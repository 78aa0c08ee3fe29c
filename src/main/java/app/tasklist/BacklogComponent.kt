/*
 * Dagger subcomponent using the BacklogPresenterFactory module that injects the backlog list
 * fragment and, given a BacklogDetailModule, yields a ViewAttacher.
 */
package app.tasklist

import app.backlog2.BacklogDetailModule
import app.backlog2.BacklogDetailPresenterFactory
import app.backlog2.ViewAttacher
import dagger.Subcomponent

@Subcomponent(modules = [BacklogPresenterFactory::class])
interface BacklogComponent {
    fun inject(fragment: BacklogListFragment)
    operator fun plus(backlogDetailModule: BacklogDetailModule): ViewAttacher
}
