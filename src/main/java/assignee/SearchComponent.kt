/*
 * Dagger subcomponent using SearchModule that injects AssigneeSearchFragment's fields.
 */
package assignee

import dagger.Subcomponent

@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
    fun inject(fragment: AssigneeSearchFragment)
}
