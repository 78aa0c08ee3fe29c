package app.constants

import app.task.location.LocationInfoFragment
import navigation.Screen

/**
 * Route that opens LocationInfoFragment for the given location id.
 */
class ContactTaskView(
    private val locationId: Long,
) : Screen() {

    override fun createFragment(): LocationInfoFragment = LocationInfoFragment.newInstance(locationId)
}
