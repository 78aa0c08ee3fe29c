package mapper

import app.ordering.CatalogWrapper
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPositionRequest

/**
 * Builds an order line from a catalog entry and the chosen count.
 */
class OrderPositionMapper : Mapper<CatalogWrapper, OrderPositionRequest> {

    /**
     * Price and unit come from the nested itemInfo; everything else but count is taken from the
     * catalog itself.
     */
    override fun transform(entity: CatalogWrapper): OrderPositionRequest {
        return OrderPositionRequest(
                positionId = entity.catalog.positionId,
                type = entity.catalog.type,
                name = entity.catalog.name,
                price = entity.catalog.itemInfo.price,
                code = entity.catalog.code,
                unit = entity.catalog.itemInfo.unit,
                count = entity.count
        )
    }
}
