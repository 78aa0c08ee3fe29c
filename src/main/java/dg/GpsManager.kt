package dg

import android.content.Context
import com.dorbefen.locationmanager.adapter.callback.TSGetLogCallback
import com.dorbefen.locationmanager.config.ConfigManager
import com.dorbefen.locationmanager.data.SQLQuery
import com.dorbefen.locationmanager.logger.TSLog
import io.reactivex.Single

/**
 * Runs GPS tracking through the background-location SDK: applies AppSettings to it, starts its
 * location service and reads its log. App stops the service through ConfigManager.
 */
object GpsManager {

    /**
     * Applies the tracking settings and starts the location service; the SDK starts it only under a
     * valid licence.
     */
    @JvmStatic
    fun init(context: Context) {
        requestGpsUpdates(context)
        ConfigManager.startLocationService(context)
    }

    /**
     * Applies changed tracking settings to the SDK.
     */
    @JvmStatic
    fun requestGpsUpdates(context: Context) {
        TrackingConfigurator(context).configure()
    }

    /**
     * The SDK's whole log as one text.
     */
    @JvmStatic
    fun getLog(context: Context): Single<String> = Single.create { emitter ->
        TSLog.getLog(context, SQLQuery.create(), object : TSGetLogCallback {
            override fun onSuccess(log: String) = emitter.onSuccess(log)
            override fun onFailure(error: String) = emitter.onError(IllegalStateException(error))
        })
    }
}
