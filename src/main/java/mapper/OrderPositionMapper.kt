/*
 * Turns a draft catalog line into an order position request. Product id, type, name, code, unit
 * and price come from the catalog item and its item info, and the quantity is the line's count.
 */
package mapper

import app.ordering.CatalogWrapper
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPositionRequest
import javax.inject.Inject

class OrderPositionMapper @Inject constructor() : Mapper<CatalogWrapper, OrderPositionRequest> {

    /**
     * Each call builds a new request from the wrapper alone, with nothing kept between calls.
     */
    override fun transform(entity: CatalogWrapper): OrderPositionRequest {
        return OrderPositionRequest(
                catalogPositionId = entity.catalog.positionId,
                positionType = entity.catalog.type,
                productName = entity.catalog.name,
                overwritePrice = entity.catalog.itemInfo.price,
                productCode = entity.catalog.code,
                unit = entity.catalog.itemInfo.unit,
                quantity = entity.count
        )
    }

    /**
     * One order line per draft item, in the draft's order.
     */
    fun transformAll(items: List<CatalogWrapper>): List<OrderPositionRequest> =
        Mapper.ListMapping.transformAll(this, items)
}
