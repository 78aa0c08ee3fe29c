package dg

import android.content.Context

import com.dorbefen.locationmanager.adapter.TSConfig
import com.dorbefen.locationmanager.config.TSNotification

import app.network.ScheduleManager
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.R

/**
 * Builds the background-geolocation config from AppSettings and commits it to the shared TSConfig
 * instance; call again after settings change to apply them.
 */
class TrackingConfigurator(private val context: Context) {

    /**
     * Lazy so the strings are resolved only when configure() first runs, not at construction.
     */
    private val notification by lazy {
        TSNotification().apply {
            setText(context.getString(R.string.call_channel_name))
            setChannelName(context.getString(R.string.call_channel_name))
            setSmallIcon("drawable/ic_logo_big")
            setLargeIcon("drawable/ic_location")
        }
    }

    fun configure() {
        var desiredAccuracy: Int
        var locationUpdateInterval: Long
        var fastestLocationUpdateInterval: Long
        var distanceFilter: Float
        var heartbeatInterval: Int

        val trackingInterval = AppSettings.getPeriodMessagesMillis()

        // A value of exactly 1 selects interval-driven updates with no distance filter; any other
        // value uses fixed 5-second updates and a 10 m filter.
        val isMotionRootToVehicle = AppSettings.getServiceTimeoutTransitionSoft() == 1L

        if (isMotionRootToVehicle) {
            distanceFilter = 0f
            locationUpdateInterval = trackingInterval
            fastestLocationUpdateInterval = trackingInterval
        } else {
            // Used only as the distance filter here; the builder always sets accuracy to 100
            // below.
            desiredAccuracy = 10
            distanceFilter = desiredAccuracy.toFloat()
            locationUpdateInterval = 5 * 1000L
            fastestLocationUpdateInterval = 5 * 1000L
        }

        // Heartbeat never drops below 120; e.g. a 60000 ms interval gives 120, while 300000 ms is
        // passed as 300000 unchanged.
        heartbeatInterval =
                if (trackingInterval < TimeUnit.MINUTES.toMillis(2)) 120 else trackingInterval.toInt()

        // Changes are staged on the builder and take effect only at commit().
        val builder = TSConfig.getInstance(context).updateWithBuilder()


        builder.setLocationUpdateInterval(locationUpdateInterval)
                .setFastestLocationUpdateInterval(fastestLocationUpdateInterval)
                .setDistanceFilter(distanceFilter)


        builder
                .setDebug(false)
                .setDesiredAccuracy(100)
                .setHeartbeatInterval(heartbeatInterval)
                .setEnableTimestampMeta(true)
                .setDisableLocationAuthorizationAlert(false)
                .setDisableAutoSyncOnCellular(false)
                .setAllowIdenticalLocations(true)
                .setDesiredOdometerAccuracy(100f)
                .setDisableElasticity(true)
                .setUseSignificantChangesOnly(false)
                .setElasticityMultiplier(0.0f)
                .setStopAfterElapsedMinutes(-1)
                .setActivityRecognitionInterval(1000L)
                .setAutoSyncThreshold(0)
                .setBatchSync(false)
                .setForegroundService(true)
                .setLogLevel(5)
                .setNotification(notification)
                .setPersist(true)
                .setScheduleUseAlarmManager(true)
                .setStartOnBoot(true)
                .setStopOnTerminate(false)
                .setStopOnStationary(false)
                .setStopTimeout(3L)
                .setMotionTriggerDelay(5000L)
                .setDisableMotionActivityUpdates(false)
                .setDisableStopDetection(false)
                .setSchedule(ScheduleManager.formatSchedules())
                .setHeader("Authorization-gis", AppSettings.getGisToken())
                .setUrl("https://geo-v2.tracker.example/locations/tracker")

        // Without commit the staged values are discarded and the previous config stays active.
        builder.commit()
    }
}
