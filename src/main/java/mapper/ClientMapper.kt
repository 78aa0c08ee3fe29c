/*
 * Converts a remote client item into the local client entity; the main location is passed twice,
 * once defaulted to an empty string and once as a nullable long.
 */
package mapper

import app.localdata.ClientItemEntity
import aldalia.com.aldalia.data.model.entities.remote.ClientsItemResponse

class ClientMapper : Mapper<ClientsItemResponse, ClientItemEntity> {
    override fun transform(entity: ClientsItemResponse): ClientItemEntity {
        return ClientItemEntity(
            entity.pk.toLong(),
            entity.mainLocation ?: "",
            entity.name,
            entity.description,
            entity.mainLocation?.toLong()
        )
    }
}
