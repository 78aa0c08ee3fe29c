/*
 * Callback that receives the new GPS state as a GpsServiceFragment.
 */
package app.gps

import app.presenters.GpsServiceFragment

interface GpsStateListener {
    fun onStateChanged(state: GpsServiceFragment)
}
