/*
 * Converts server epics into local epic records and turns the numeric status into a
 * CompletionState through EpicStatusMapper. A null description or planned end becomes an empty
 * string, and the two slots after the planned start always get empty strings. transformAll applies
 * the same conversion to a list through Mapper.ListMapping and keeps the order.
 */
package mapper

import app.localdata.EpicLocal
import aldalia.com.aldalia.data.model.entities.remote.task.EpicRemote

class EpicMapper constructor(private var epicStatusMapper: EpicStatusMapper) :
    Mapper<EpicRemote, EpicLocal> {
    override fun transform(entity: EpicRemote): EpicLocal {
        val epicStatus = epicStatusMapper.toStatus(entity.status)
        return EpicLocal(
            entity.id,
            entity.name,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            entity.description ?: "",
            epicStatus,
            entity.plannedStartAt,
            "",
            "",
            entity.plannedEndAt ?: "",
            entity.startAt,
            entity.endAt,
            entity.creator,
            entity.assignedUser,
            entity.duration,
            entity.possibleAssignees
        )
    }

    fun transformAll(epics: List<EpicRemote>): List<EpicLocal> {
        return Mapper.ListMapping.transformAll(this, epics)
    }
}
