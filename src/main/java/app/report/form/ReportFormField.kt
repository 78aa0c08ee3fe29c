package app.report.form

import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalReportFieldValue
import app.db.entity.LocalTaskResult
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

/**
 * Every field is nullable; values, connections and results hold locally stored data for this
 * field.
 */
class ReportFormField {
    var id: Long? = null
    var reportFormName: String? = null
    var description: String? = null
    var label: String? = null
    var type: ReportFormFieldType? = null
    var sort: Long? = null
    var reportFormGroupId: Int? = null
    var properties: List<Long>? = null

    var createdAt: String? = null
    var updatedAt: String? = null
    var active: Boolean? = null
    
    
    var values: MutableList<LocalReportFieldValue>? = null
    var connections: MutableList<CurrentReportFormFieldPropertyConnection>? = null
    var results: List<LocalTaskResult>? = null

    /**
     * The label field is left out of this string.
     */
    override fun toString(): String {
        // The printed class name and the key names differ from the properties (for example
        // ReportFormGroupId and isActive), so logs won't match the names in code.
        return "FullCurrentReportFormField(id=$id," +
                " reportFormName=$reportFormName," +
                " description=$description," +
                " type=$type," +
                " sort=$sort," +
                " ReportFormGroupId=$reportFormGroupId," +
                " properties=$properties," +
                " createdAt=$createdAt," +
                " updatedAt=$updatedAt," +
                " isActive=$active," +
                " values=$values," +
                " connections=$connections," +
                " results=$results" +
                ")"
    }
}
