/*
 * Shows a Google map for picking a location and returns the choice to the host. onCreate builds
 * the maps component from the parent's router and the LocationInfo argument, and that component
 * injects the presenter. Once the map is ready, the presenter is asked for the current location
 * and marker drags are wired up. From then on the presenter drives the screen through the callback
 * methods, and confirmAddress publishes the chosen LocationInfo as a fragment result. The
 * toolbar's left button calls presenter.onCloseClick and the right one calls
 * presenter.onBackClick.
 */
package app.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.taskdetail.getRouter
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar

@SuppressLint("MissingPermission")
class LocationPickerFragment : BaseFragment(),
    LocationPickerCallbacks {

    @Inject
    lateinit var presenter: LocationPresenter

    /**
     * Built on first access, which needs an attached context. Its ready callback requests the
     * current location first and then binds the drag listener, which needs the map.
     */
    private val mapController by lazy {
        MapOverlayController(
            requireContext(),
            OnMapReadyCallback {
                presenter.requestCurrentLocation()
                bindMarkerListener()
            }
        )
    }

    companion object {
        private const val BUNDLE_RADIUS = "BUNDLE_RADIUS"
        private const val BUNDLE_LOCATION = "BUNDLE_LOCATION"
        private const val ADDRESS_RESULT_KEY = "ADDRESS_RESULT"
        private const val LOCATION_INFO_RESULT_KEY = "LOCATION_INFO_RESULT"

        fun newInstance(location: LocationInfo, radius: Double) = LocationPickerFragment().also {
            it.arguments = Bundle().apply {
                putDouble(BUNDLE_RADIUS, radius)
                putParcelable(BUNDLE_LOCATION, location)
            }
        }
    }

    override val layoutRes get() = R.layout.fragment_maps

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the presenter is injected first. The parent fragment must
        // implement RouterProvider or the cast throws, and a missing location argument becomes an
        // empty LocationInfo.
        App.instance.getMapsComponent(
            (parentFragment as RouterProvider).getRouter(),
            arguments?.getParcelable<LocationInfo>(BUNDLE_LOCATION) ?: LocationInfo()
        ).setPickerListener(this)
        super.onCreate(savedInstanceState)
    }

    // Draws the accuracy circle only when a non-zero radius was passed in the arguments
    private fun moveToLatLng(latLng: LatLng) {
        (arguments?.getDouble(BUNDLE_RADIUS) ?: 0.0).let {
            // getDouble gives 0.0 for an absent key, so a missing radius draws nothing either.
            if (it != 0.0) {
                mapController.drawAccuracyCircle(latLng, it)
            }
        }
    }

    override fun showAddress(
        address: String,
        latitude: Double,
        longitude: Double
    ) {
        // Moves the marker, circle and title but publishes no result; only confirmAddress does
        // that.
        mapController.placeMarker(LatLng(latitude, longitude))
        moveToLatLng(LatLng(latitude, longitude))
        requireView().findViewById<CustomToolbar>(ViewIds.toolbar).setTitle(address)
    }

    override fun isBackEnabled(): Boolean {
        // Tells the presenter about the close on every call, before returning the base class's
        // answer.
        presenter.onCloseClick()
        return super.isBackEnabled()
    }

    override fun confirmAddress(
        address: String,
        latitude: Double,
        longitude: Double
    ) {
        requireView().findViewById<CustomToolbar>(ViewIds.toolbar).setTitle(address)
        saveAddressResult(address, latitude, longitude)
    }

    override fun onStart() {
        super.onStart()
        delegateBottomBar.onStart()
    }

    override fun onDestroy() {
        App.instance.overdueComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
    }

    override fun selectLocation(address: String, latLng: Double, longitude: Double) {
        mapController.placeMarker(LatLng(latLng, longitude))
        moveToLatLng(LatLng(latLng, longitude))
        // Repeats the marker and circle steps of showAddress, then confirmAddress sets the title
        // and publishes the result.
        confirmAddress(address, latLng, longitude)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)

        val supportMapFragment = childFragmentManager.findFragmentById(R.id.map)
        // getMapAsync runs only while the controller holds no map.
        if (supportMapFragment is SupportMapFragment && mapController.getGoogleMap() == null) {
            supportMapFragment.getMapAsync(mapController)
        }
        requireView().findViewById<CustomToolbar>(ViewIds.toolbar)
            .setOnLeftClickListener(this::onBackClicked)
        requireView().findViewById<CustomToolbar>(ViewIds.toolbar)
            .setOnRightClickListener(this::onConfirmClicked)
    }

    private fun bindMarkerListener() {
        mapController.getGoogleMap()?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            // The marker stays where it was dropped; only the circle follows it here, and the
            // presenter is asked for the address at the new coordinates.
            override fun onMarkerDragEnd(marker: Marker) {
                val lat = marker.position.latitude
                val lng = marker.position.longitude
                val pos = marker.position
                moveToLatLng(pos)
                presenter.showAddressForCoordinates(lat, lng)
            }

            override fun onMarkerDrag(marker: Marker) {}

            override fun onMarkerDragStart(marker: Marker) {}
        })
    }

    override fun listenForAddressResult() {
        // The listener removes itself on its first result, so each call to this method takes
        // exactly one address result.
        setFragmentResultListener(ADDRESS_RESULT_KEY) { _, bundle ->
            clearFragmentResultListener(ADDRESS_RESULT_KEY)

            // The bundle may lack the key, in which case null reaches the presenter.
            presenter.onLocationChanged(bundle.getParcelable(ADDRESS_RESULT_KEY))
        }
    }

    private fun onBackClicked(view: View) {
        presenter.onCloseClick()
    }

    private fun onConfirmClicked(view: View) {
        presenter.onBackClick()
    }

    override fun moveCamera(cameraUpdate: CameraUpdate) {
        mapController.getGoogleMap()?.moveCamera(cameraUpdate)
    }

    fun getPresenterInstance(): LocationPresenter = presenter


    /**
     * Uses LOCATION_INFO_RESULT as both the request key and the bundle key. setFragmentResult goes
     * through the parent fragment manager, so the receiver must listen there under the same key.
     */
    fun saveAddressResult(
        address: String,
        latitude: Double,
        longitude: Double
    ) {
        val result = Bundle()

        result.putParcelable(
            LOCATION_INFO_RESULT_KEY,
            LocationInfo(
                address = address,
                latitude = latitude,
                longitude = longitude,
            )
        )
        setFragmentResult(
            LOCATION_INFO_RESULT_KEY,
            result
        )
    }

}
