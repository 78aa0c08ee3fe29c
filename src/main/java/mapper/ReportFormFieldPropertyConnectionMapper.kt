/*
 * Converts a server link between a form field and a property into a Connection and widens both ids
 * to Long. When the server sends no creation time, the current date-time at mapping takes its
 * place.
 */
package mapper

import report.Connection
import app.util3.DateUtils
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldPropertyConnectionRemote

class ReportFormFieldPropertyConnectionMapper :
    Mapper<ReportFormFieldPropertyConnectionRemote, Connection> {
    override fun transform(entity: ReportFormFieldPropertyConnectionRemote): Connection {
        return Connection(
            entity.id,
            entity.fieldId.toLong(),
            entity.propertyId.toLong(),
            entity.createdAt ?: DateUtils.getCurrentDateTime(),
            entity.value
        )
    }
}
