/*
 * On a completed boot, re-enqueues the scheduled work events and sends a network event. Any other
 * action is ignored.
 */
package aldalia.com.aldalia.data.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.eventinfo.EventInfoManager
import javax.inject.Inject
import app.worktime.WorkScheduler
import aldalia.com.aldalia.App

class BootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var workTimeManager: WorkScheduler

    @Inject
    lateinit var eventManager: EventInfoManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast, before either field is read.
        App.appComponent.inject(this)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            workTimeManager.enqueueWorkEvents()
            eventManager.sendNetworkEvent()
        }
    }

}
