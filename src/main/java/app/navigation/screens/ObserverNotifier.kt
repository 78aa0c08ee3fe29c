/*
 * Keeps filter listeners and delivers each CrmTaskFilter to all of them on the main thread.
 */
package app.navigation.screens

import android.os.Handler
import android.os.Looper
import app.crm2.CrmTaskFilter

class ObserverNotifier {
    private val listeners = mutableListOf<(CrmTaskFilter) -> Unit>()

    fun addListener(listener: (CrmTaskFilter) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (CrmTaskFilter) -> Unit) {
        listeners.remove(listener)
    }

    fun notifyListeners(filterData: CrmTaskFilter) {
        val notifier = this
        // Posting makes notifyListeners callable from any thread; the list is read when the post
        // runs, so listeners added before then also receive this filter.
        Handler(Looper.getMainLooper()).post {
            for (listener in notifier.listeners) {
                listener.invoke(filterData)
            }
        }
    }
}
