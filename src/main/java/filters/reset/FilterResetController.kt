/*
 * Resets filters by calling refresh on the injected TasksRefresher.
 */
package filters.reset

import app.tasks3.TaskSchedulingHolder
import app.tasks3.TasksRefresher

class FilterResetController
constructor(private val filtersTaskCase: TasksRefresher,
            private val filterSortingCase: TaskSchedulingHolder)
    : FilterResetter {

    override fun reset() {
        filtersTaskCase.refresh()
    }
}
