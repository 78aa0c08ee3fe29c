package app.eventinfo

import android.content.IntentFilter

/**
 * One broadcast action DeviceStateMonitor listens to; null when the platform has no such action
 * (device idle mode before Android M), and then nothing is registered for it.
 */
class IntentFilterSpec(val action: String?) {

    fun toIntentFilter(): IntentFilter? = action?.let { IntentFilter(it) }
}
