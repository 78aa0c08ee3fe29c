/*
 * When the device announces shutdown, sends a periodic event through EventInfoManager. Other
 * actions are ignored.
 */
package aldalia.com.aldalia.data.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.eventinfo.EventInfoManager
import javax.inject.Inject
import app.worktime.WorkScheduler
import aldalia.com.aldalia.App

class ShutdownReceiver : BroadcastReceiver() {
    @Inject lateinit var workTimeManager: WorkScheduler
    @Inject lateinit var eventManager: EventInfoManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens per broadcast, before eventManager is used.
        App.appComponent.inject(this)
        if (intent.action == Intent.ACTION_SHUTDOWN) {
            eventManager.sendPeriodicEvent()
        }
    }
}
