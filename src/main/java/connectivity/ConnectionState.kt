/*
 * Enumerates three connection states: connected, disconnected and unknown.
 */
package connectivity

enum class ConnectionState {
    CONNECTED, DISCONNECTED, UNKNOWN
}
