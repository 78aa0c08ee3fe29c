/*
 * Declares one callback that hands a WatchTaskItemsListFragment to its implementer.
 */
package app.di.providers

import app.taskdetail.WatchTaskItemsListFragment

interface TaskListListener {
    fun onTaskListResult(fragment: WatchTaskItemsListFragment)
}
