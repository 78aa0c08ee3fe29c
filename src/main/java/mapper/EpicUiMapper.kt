/*
 * Copies a local epic record into the UI epic model through the Mapper interface, and transformAll
 * does the same for a list.
 */
package mapper

import app.form.model.EpicModel
import app.localdata.EpicLocal
import javax.inject.Inject

class EpicUiMapper @Inject constructor() : Mapper<EpicLocal, EpicModel> {
    override fun transform(entity: EpicLocal): EpicModel {
        // The planned start date fills three slots and the planned end date fills another three.
        // Four text slots get empty strings, and the final list starts empty.
        return EpicModel(
            entity.epicId,
            entity.name,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            entity.description,
            entity.status,
            entity.plannedStartDateAt,
            entity.plannedStartDateAt,
            entity.plannedEndAtDate,
            entity.plannedEndAtDate,
            entity.plannedStartDateAt,
            entity.plannedEndAtDate,
            entity.startAt,
            entity.endAt,
            entity.creator,
            "",
            "",
            entity.assignedUser,
            "",
            "",
            entity.duration,
            entity.possibleAssignees,
            arrayListOf()
        )
    }

    fun transformAll(epics: List<EpicLocal>): List<EpicModel> {
        return Mapper.ListMapping.transformAll(this, epics)
    }
}
