/*
 * Opens EditLocationFragment for a location id and its data. The isFromCompany flag is false
 * unless the caller sets it, and it is forwarded as the third argument.
 */
package app.constants

import app.callbacks.EditLocationFragment
import app.callbacks.LocationData
import navigation.Screen

class LocationRoute(
    private val locationId: Long,
    private val locationData: LocationData,
    private val isFromCompany: Boolean = false,
) : Screen() {

    override fun createFragment(): EditLocationFragment = EditLocationFragment.newInstance(locationId, locationData, isFromCompany)
}
