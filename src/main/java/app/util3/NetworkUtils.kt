/*
 * Reports whether the device has an active network that is connected. The check exists as a
 * top-level function, and the NetworkUtils object delegates to it.
 */
package app.util3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

private fun getActiveNetworkInfo2(context: Context): NetworkInfo? {

    val connMgr: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connMgr.activeNetworkInfo
}

fun isNetworkConnected(context: Context): Boolean {
    val networkInfo = getActiveNetworkInfo2(context)
    // No active network, shown by null info, counts as not connected.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * The same check under the name the callers reach it by.
 */
object NetworkUtils {
    /**
     * The call must be fully qualified, because the unqualified name would resolve to this member
     * and recurse.
     */
    fun isNetworkConnected(context: Context): Boolean = app.util3.isNetworkConnected(context)
}
