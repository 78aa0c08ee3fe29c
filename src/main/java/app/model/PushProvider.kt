/*
 * Names the two push messaging services a device may use, FCM and GCM.
 */
package app.model

enum class PushProvider {
    FCM,
    GCM
}
