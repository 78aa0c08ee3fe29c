package app.constants

import app.map.LocationInfo
import app.map.LocationPickerFragment
import navigation.Screen

/**
 * Route to the map picker (LocationPickerFragment) with the place and radius already chosen; no
 * place yet opens it on an empty LocationInfo, as the picker itself does.
 */
class LocationRadiusPickerScreen(
    private val locationInfo: LocationInfo?,
    private val radius: Double,
) : Screen() {

    override fun createFragment(): LocationPickerFragment =
        LocationPickerFragment.newInstance(locationInfo ?: LocationInfo(), radius)
}
