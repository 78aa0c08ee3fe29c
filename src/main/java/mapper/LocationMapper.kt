/*
 * Converts a remote location into Location2, copying most fields one to one.
 */
package mapper

import app.localdata.Location2
import app.util3.DateUtils
import aldalia.com.aldalia.data.model.entities.remote.LocationRemote

class LocationMapper : Mapper<LocationRemote, Location2> {
    /**
     * Missing coordinates become an empty list, and a missing createdAt or updatedAt is filled
     * with the current time from DateUtils, each taken by its own call at mapping time.
     */
    override fun transform(entity: LocationRemote): Location2 = Location2(
        id = entity.id,
        name = entity.name,
        rawAddress = entity.rawAddress,
        point = entity.point.coordinates ?: emptyList(),
        createdAt = entity.createdAt ?: DateUtils.getCurrentDateTime(),
        updatedAt = entity.updatedAt ?: DateUtils.getCurrentDateTime(),
        isActive = entity.isActive,
        country = entity.country,
        client = entity.client,
        city = entity.city
    )
}
