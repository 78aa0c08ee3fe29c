/*
 * Declares field injection into AssigneeListFragment.
 */
package app.assignees

interface AssigneeComponent {
    fun inject(fragment: AssigneeListFragment)
}
