package app.map

import com.google.android.gms.maps.CameraUpdate
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the map picker, found by these names: the binder of
 * the fragment's presenter (the tree's) and the view state provider of the presenter. The tree's
 * MapPresenterDispatcher records an older form of the view, without TaskView's hideProgress,
 * showTask and showFormattedMessage; its tags are kept.
 */

class `LocationPickerFragment$$PresentersBinder` : MapPresenterProvider()

class `LocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocationPickerViewState()
}

class LocationPickerViewState : TaskViewState<LocationPickerCallbacks>(), LocationPickerCallbacks {

    override fun showAddress(address: String, latitude: Double, longitude: Double) =
        command("setPreviousMarker") { it.showAddress(address, latitude, longitude) }

    override fun listenForAddressResult() = command("setAddressChangeListener") { it.listenForAddressResult() }

    override fun moveCamera(cameraUpdate: CameraUpdate) = command("moveCamera") { it.moveCamera(cameraUpdate) }

    override fun confirmAddress(address: String, latitude: Double, longitude: Double) =
        command("setAddress") { it.confirmAddress(address, latitude, longitude) }

    override fun selectLocation(address: String, latLng: Double, longitude: Double) =
        command("seCurrentMarker") { it.selectLocation(address, latLng, longitude) }
}
