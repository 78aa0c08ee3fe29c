/*
 * Converts a locally recorded EventInfo into the EventInfoRemote upload form, copying device,
 * battery, network and schedule fields. Some fields are renamed: uuid to id, isDeviceCharging to
 * isCharging, and lastCoordinatesTime to lastLocationTime. Location is sent only as a "Point"
 * built from latitude and longitude.
 */
package mapper

import app.eventinfo.EventInfo
import aldalia.com.aldalia.data.model.entities.remote.PointRemote
import aldalia.com.aldalia.data.model.entities.remote.log.EventInfoRemote

class EventInfoRemoteMapper : Mapper<EventInfo, EventInfoRemote> {
    /**
     * point is null unless both latitude and longitude are present; with both, latitude is listed
     * first, so 52.1 and 4.3 give [52.1, 4.3].
     */
    override fun transform(entity: EventInfo): EventInfoRemote = EventInfoRemote(
        id = entity.uuid,
        event = entity.event,
        dateTime = entity.dateTime,
        androidId = entity.androidId,
        phoneNumber = entity.phoneNumber,
        deviceModel = entity.deviceModel,
        deviceOS = entity.deviceOS,
        appVersion = entity.appVersion,
        batteryLevel = entity.batteryLevel,
        isCharging = entity.isDeviceCharging,
        lastLocationTime = entity.lastCoordinatesTime,
        point = if (entity.latitude != null && entity.longitude != null) PointRemote(
            listOf(entity.latitude, entity.longitude),
            "Point"
        ) else null,
        isIgnoredBatteryOptimisation = entity.isIgnoringBatteryOptimizations,
        networkType = entity.networkType,
        gpsServiceSchedules = entity.gpsServiceSchedules
    )

    /** The list form EventUploaderImpl calls. */
    fun toEventInfoList(entities: List<EventInfo>): List<EventInfoRemote> = Mapper.ListMapping.transformAll(this, entities)
}
