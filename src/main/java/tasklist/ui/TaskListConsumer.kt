/*
 * Dagger subcomponent that injects TaskListFragment using TaskListIndividualModule bindings.
 */
package tasklist.ui

import dagger.Subcomponent

@Subcomponent(modules = [TaskListIndividualModule::class])
interface TaskListConsumer {

    fun inject(fragment: TaskListFragment)

    fun accept(next: TaskListFragment?)
}
