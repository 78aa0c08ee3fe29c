/*
 * Fans a list of ids out to registered IdsListeners. A caller-supplied list is used directly as
 * the listener store, and add and remove edit it in place.
 */
package notification2

import android.os.Handler
import android.os.Looper

class EventDispatcher(private val eventListeners: MutableList<IdsListener> = mutableListOf()) {

    private fun notifyListeners(ids: List<Long>) {
        for (eventListener in eventListeners) {
            eventListener.onIdsChanged(ids)
        }
    }

    fun addListener(eventListener: IdsListener) {
        eventListeners.add(eventListener)
    }

    fun removeListener(eventListener: IdsListener) {
        eventListeners.remove(eventListener)
    }

    fun dispatchIds(ids: List<Long>) {
        // Posts to the main looper, so listeners run on the main thread and see the list as it
        // stands when the post runs.
        Handler(Looper.getMainLooper()).post {
            notifyListeners(ids)
        }
    }
}
