/*
 * Copies a remote asset record into the local AssetItemEntity, renaming name to title,
 * serialNumber to serial, client to clientId and location to locationId.
 */
package mapper

import app.localdata.AssetItemEntity
import aldalia.com.aldalia.data.model.entities.remote.AssetsItemRemote

class AssetRemoteMapper : Mapper<AssetsItemRemote, AssetItemEntity> {
    /**
     * A missing id becomes 0L and a missing isActive becomes false; the other fields are copied
     * unchanged.
     */
    override fun transform(entity: AssetsItemRemote): AssetItemEntity =
        AssetItemEntity(
            assetId = entity.id?.toLong() ?: 0L,
            isActive = entity.isActive ?: false,
            updatedAt = entity.updatedAt,
            contactUser = entity.contactUser,
            title = entity.name,
            createdAt = entity.createdAt,
            description = entity.description,
            clientId = entity.client,
            locationId = entity.location,
            type = entity.type,
            inventoryNumber = entity.inventoryNumber,
            serial = entity.serialNumber
        )
}
