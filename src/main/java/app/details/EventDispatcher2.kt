/*
 * Keeps a list of no-argument callbacks and runs them in insertion order on notify; clear empties
 * it.
 */
package app.details

class EventDispatcher2(private val eventListeners: MutableList<() -> Unit> = mutableListOf()) {

    fun notifyListeners() {
        eventListeners.forEach { it.invoke() }
    }

    fun clear() {
        eventListeners.clear()
    }

    fun addListener(eventListener: () -> Unit) {
        eventListeners.add(eventListener)
    }
}
