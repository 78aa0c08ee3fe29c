/*
 * Abstraction for asking whether the device has a usable network connection.
 */
package app.device

interface NetworkStatus {
    fun isConnected(): Boolean
}
