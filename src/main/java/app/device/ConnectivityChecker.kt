/*
 * Reports whether the device currently has a connected active network, using the system
 * ConnectivityManager.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityChecker(appContext: Context) : NetworkStatus {

    /**
     * Uses the application context, so the checker holds no reference to an activity.
     */
    private val connectivityManager: ConnectivityManager
            = appContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Boolean {
        val networkInfo = getActiveNetworkInfo()
        // With no active network the info is null, and the method returns false.
        return networkInfo != null && networkInfo.isConnected
    }

    private fun getActiveNetworkInfo(): NetworkInfo? {
        return connectivityManager.activeNetworkInfo
    }
}
