package app.eventinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import app.navigation.screens.NetworkMonitor
import app.prefs.AppPreferences
import dg.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

/**
 * Builds an EventInfo from the device's state at the moment of the event.
 */
class EventInfoCollector @Inject constructor(
    private val context: Context,
    private val networkMonitor: NetworkMonitor,
    private val prefs: AppPreferences
) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun collect(event: Int): EventInfo {
        // The sticky battery broadcast holds the current level and plug state; no receiver stays
        // registered.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return EventInfo(
            id = 0,
            event = event,
            uuid = UUID.randomUUID().toString(),
            dateTime = dateFormat.format(Date()),
            androidId = prefs.getDeviceId() ?: "",
            phoneNumber = phoneNumber(),
            deviceModel = Build.MODEL,
            deviceOS = Build.VERSION.RELEASE,
            appVersion = appVersion(),
            batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else -1,
            isDeviceCharging = plugged != 0,
            lastCoordinatesTime = null,
            latitude = null,
            longitude = null,
            isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations(),
            networkType = networkMonitor.getConnectionType().type,
            gpsServiceSchedules = AppSettings.getSchedule()
        )
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun phoneNumber(): String? =
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.line1Number
        } else {
            null
        }

    private fun appVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private fun isIgnoringBatteryOptimizations(): Boolean? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(context.packageName)
        } else {
            null
        }
}
