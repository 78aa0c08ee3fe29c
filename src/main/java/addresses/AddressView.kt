package addresses

import app.access.TaskView
import app.map.LocationInfo

/**
 * Lets the presenter show matches and return the chosen address.
 */
interface AddressView : TaskView {

    fun showAddresses(addresses: List<LocationInfo>)

    fun onAddressSelected(address: LocationInfo)

    /** The view state's names for TaskView's progress and error calls. */
    fun setProgressVisible(visibility: Boolean) = setLoading(visibility)

    fun showErrorMessage(text: String) = showError(text)

    fun showErrorMessageResource(resource: Int) = showErrorResource(resource)
}
