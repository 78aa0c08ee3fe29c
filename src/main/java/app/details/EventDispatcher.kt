/*
 * Keeps a list of no-argument listeners and calls each one, in insertion order, on every
 * dispatchEvent.
 */
package app.details

class EventDispatcher(
    private val listeners: MutableList<() -> Unit> = ArrayList()
) {
    fun addListener(listener: () -> Unit) { listeners.add(listener) }
    fun dispatchEvent() { listeners.forEach { it.invoke() } }
    fun clearListeners() = listeners.clear()
}
