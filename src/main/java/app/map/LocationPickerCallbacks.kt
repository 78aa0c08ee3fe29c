/*
 * Calls the location presenter makes on the map picker: show, select or confirm an address with
 * coordinates, move the camera, and await an address result.
 */
package app.map

import app.access.TaskView
import com.google.android.gms.maps.CameraUpdate

interface LocationPickerCallbacks : TaskView {
    fun showAddress(
        address: String,
        latitude: Double,
        longitude: Double
    )

    fun listenForAddressResult()
    fun moveCamera(cameraUpdate: CameraUpdate)
    fun confirmAddress(address: String, latitude: Double, longitude: Double)
    fun selectLocation(address: String, latLng: Double, longitude: Double)
}
