/*
 * Component entry point that injects the presenter into SearchAssigneeFragment.
 */
package app.assignee

interface SearchAssigneeInjector {
    fun inject(searchAssigneeFragment: SearchAssigneeFragment)
}
