/*
 * Ties the connection kinds NetworkMonitor reports to Android transport constants, with -1 meaning
 * no usable network.
 */
package app.navigation.screens

import android.net.NetworkCapabilities

enum class ConnectionType(val type: Int) {
    UNAVAILABLE(-1),
    WIFI(NetworkCapabilities.TRANSPORT_WIFI),
    CELLULAR(NetworkCapabilities.TRANSPORT_CELLULAR),
    ETHERNET(NetworkCapabilities.TRANSPORT_ETHERNET)
}
