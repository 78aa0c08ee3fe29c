package addresses

import app.access.TaskView
import app.map.LocationInfo

/**
 * Lets the presenter show matches and return the chosen address.
 */
interface AddressView : TaskView {

    fun showAddresses(addresses: List<LocationInfo>)

    fun onAddressSelected(address: LocationInfo)
}
