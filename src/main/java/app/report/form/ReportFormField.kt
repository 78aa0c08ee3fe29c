/*
 * Room result class for one report form field together with its related rows. Columns map by
 * property name or by ColumnInfo. Room fills each Relation list from another table's rows whose
 * key column equals this field's pk, and ReportFormGroup nests these objects under each group.
 */
package app.report.form
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Relation

import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalReportFieldValue
import app.db.entity.LocalTaskResult
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

class ReportFormField {
    @ColumnInfo(name = "pk")
    var id: Long? = null
    @ColumnInfo(name = "name")
    var reportFormName: String? = null
    var description: String? = null
    /**
     * Room ignores this, so it stays null after a query unless code sets it.
     */
    @Ignore
    var label: String? = null
    var type: ReportFormFieldType? = null
    var sort: Long? = null
    @ColumnInfo(name = "report_form_group_id")
    var reportFormGroupId: Int? = null
    var properties: List<Long>? = null

    @ColumnInfo(name = "created_at")
    var createdAt: String? = null
    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = null
    @ColumnInfo(name = "is_active")
    var active: Boolean? = null
    
    
    /**
     * values match on report_form_field_id, while connections and results both match on
     * form_field.
     */
    @Relation(parentColumn = "pk", entityColumn = "report_form_field_id")
    var values: MutableList<LocalReportFieldValue>? = null
    @Relation(parentColumn = "pk", entityColumn = "form_field")
    var connections: MutableList<CurrentReportFormFieldPropertyConnection>? = null
    @Relation(parentColumn = "pk", entityColumn = "form_field")
    var results: List<LocalTaskResult>? = null

    /**
     * Lists every property except label.
     */
    override fun toString(): String {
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
