/*
 * Base for filter listeners that forwards each onFilterChanged as onRefresh to every registered
 * listener in the order added. A listener added twice is called twice.
 */
package app.crm.filter

import app.filter.FilterChangeListener as TaskFilterListener

abstract class ListenerHolder : FilterListener {

    private val listeners = mutableListOf<TaskFilterListener>()

    override fun onFilterChanged() {
        for (listener in listeners) {
            listener.onRefresh()
        }
    }

    fun addListener(listener: TaskFilterListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TaskFilterListener) {
        listeners.remove(listener)
    }
}
