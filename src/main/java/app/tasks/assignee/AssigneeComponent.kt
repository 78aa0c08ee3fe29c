/*
 * Dagger subcomponent that uses AssigneeModule to inject an AssigneeFragment.
 */
package app.tasks.assignee

import dagger.Subcomponent

@Subcomponent(modules = [AssigneeModule::class])
interface AssigneeComponent {
    fun inject(screen: AssigneeFragment)
}
