package app.constants

import app.callbacks.EditLocationFragment
import app.callbacks.LocationData
import navigation.FragmentRoute

/**
 * Route to EditLocationFragment; isFromCompany is false unless the caller sets it.
 */
class LocationRoute(
    private val locationId: Long,
    private val locationData: LocationData,
    private val isFromCompany: Boolean = false,
) : FragmentRoute() {

    override fun createFragment(): EditLocationFragment = EditLocationFragment.newInstance(locationId, locationData, isFromCompany)
}
