/*
 * Opens OverdueFragment and hands it the list of TaskState values to filter by, unchanged.
 */
package app.constants

import app.taskstate.TaskState
import navigation.Screen
import overdue.OverdueFragment

class FilterStateListRoute(
    private val filterStateList: List<TaskState>,
) : Screen() {

    override fun createFragment(): OverdueFragment = OverdueFragment.newInstance(filterStateList)
}
