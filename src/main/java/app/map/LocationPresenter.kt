/*
 * Picks and shows a location for the picker screen. It starts from the stored LocationInfo when
 * that is complete, otherwise from the device's current position, and converts between addresses
 * and coordinates with GeocoderHelper. Each chosen point is sent to the view and the camera zooms
 * onto it.
 */
package app.map

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.BackRoute
import app.core.LocationTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class LocationPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val mapsInteractor: LocationTracker,
    private val locationInfo: LocationInfo,
    private val geocoderManager: GeocoderHelper
) : BasePresenter<LocationPickerCallbacks>() {

    fun requestCurrentLocation() {
        // Any missing field falls back to a live fix; for example, an address with a null latitude
        // starts the tracker instead of showing the stored address.
        if (locationInfo.address == null || locationInfo.latitude == null || locationInfo.longitude == null) {
            mapsInteractor.subscribeToLocation { location ->
                if (location != null) {
                    val address = geocoderManager.getAddressFromLocation(location.latitude, location.longitude)
                    view().selectLocation(address, location.latitude, location.longitude)
                    zoomTo(LatLng(location.latitude, location.longitude))
                }
            }
        } else {
            view().showAddress(locationInfo.address, locationInfo.latitude, locationInfo.longitude)
            zoomTo(LatLng(locationInfo.latitude, locationInfo.longitude))
        }
    }

    fun showAddressForCoordinates(latitude: Double, longitude: Double) {
        val address = geocoderManager.getAddressFromLocation(latitude, longitude)
        view().confirmAddress(address, latitude, longitude)
    }

    fun onBackClick() {
        // The view registers for the address result before the back route is sent.
        view().listenForAddressResult()
        router.sendProperty(BackRoute)
    }

    fun onLocationChanged(locationInfo: LocationInfo?) {
        // Null info or an empty address is ignored. A missing coordinate is resolved by geocoding
        // the address name, and when that returns null nothing is shown.
        if (locationInfo != null && !locationInfo.address.isNullOrEmpty()) {
            if (locationInfo.longitude == null || locationInfo.latitude == null) {
                val addressResult = geocoderManager.getLocationFromName(locationInfo.address)
                if (addressResult != null) {
                    view().selectLocation(locationInfo.address, addressResult.latitude, addressResult.longitude)
                    zoomTo(LatLng(addressResult.latitude, addressResult.longitude))
                }
            } else {
                view().selectLocation(locationInfo.address, locationInfo.latitude, locationInfo.longitude)
                zoomTo(LatLng(locationInfo.latitude, locationInfo.longitude))
            }
        }
    }

    private fun zoomTo(latLng: LatLng) {
        // Zoom level 16 is used for every camera move.
        view().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    fun onCloseClick() {
        router.sendReset()
    }
}
