/*
 * Turns the form's LocationData into an UpdateLocation request and sends it to the CRM data source
 * for a given location id. The request runs on the io scheduler and the response arrives on the
 * Android main thread.
 */
package crm2

import app.callbacks.LocationData
import app.tasks.UserDataSource
import qf.CrmDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateLocation
import aldalia.com.aldalia.data.model.entities.remote.PointLocation as Point

class UpdateLocationUseCase(
    private val crmRepository: CrmDataSource,
    private val usersDataSource: UserDataSource
) {
    private fun buildUpdateLocation(locationData: LocationData): UpdateLocation {
        val lat = locationData.locationInfo?.latitude
        val lng = locationData.locationInfo?.longitude
        // Coordinates are [latitude, longitude] only when both exist; otherwise the Point still
        // goes out, with an empty list.
        val coordinates = if (lat != null && lng != null) listOf(lat, lng) else emptyList()
        // Ids are parsed as ints: "12" becomes 12, while a missing or non-numeric id such as "a1"
        // becomes null.
        val group = locationData.group?.id?.toIntOrNull()
        val clientId = locationData.client?.id?.toIntOrNull()
        val regionId = locationData.region?.id?.toIntOrNull()
        val typeId = locationData.type?.id?.toIntOrNull()
        val statusId = locationData.status?.id?.toIntOrNull()
        val priorityId = locationData.priority?.id?.toIntOrNull()
        val owners = locationData.owners?.map { it.id }

        // Arguments are positional and must follow UpdateLocation's constructor order, with group
        // placed between regionId and statusId.
        return UpdateLocation(
            locationData.name,
            locationData.locationInfo?.address,
            Point(
                "point",
                coordinates
            ),
            locationData.radius,
            clientId,
            regionId,
            group,
            statusId,
            priorityId,
            typeId,
            owners
        )
    }

    fun updateLocation(
        id: Long,
        locationData: LocationData
    ): Single<CrmResponse> {
        return crmRepository.updateLocation(id, buildUpdateLocation(locationData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun isLoggedIn() = usersDataSource.isUserActive()

}
