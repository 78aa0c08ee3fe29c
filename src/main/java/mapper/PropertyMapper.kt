/*
 * Copies a server property's key, name, description, both timestamps and active flag into a
 * LocalRecord in that order, with no conversion or defaults.
 */
package mapper

import app.localdata.LocalRecord
import aldalia.com.aldalia.data.model.entities.remote.PropertyRemote

class PropertyMapper : Mapper<PropertyRemote, LocalRecord> {
    override fun transform(entity: PropertyRemote): LocalRecord {
        return LocalRecord(
            entity.pk,
            entity.name,
            entity.description,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive
        )
    }
}
