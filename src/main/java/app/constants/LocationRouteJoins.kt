package app.constants

import app.callbacks.LocationData

/**
 * The company editor opens the location editor in its "from company" mode under the name allowNull
 * (nullable, so this form stays apart from the constructor's own signature).
 */
fun LocationRoute(locationId: Long, locationData: LocationData, allowNull: Boolean?): LocationRoute =
    LocationRoute(locationId, locationData, isFromCompany = allowNull == true)
