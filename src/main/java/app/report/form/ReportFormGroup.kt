/*
 * Room result class for one form group. Room loads its fields from the LocalReportFormField table
 * where report_form_group_id equals pk and maps each row to a ReportFormField with its own
 * relations.
 */
package app.report.form
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Relation
import app.db.entity.LocalReportFormField

class ReportFormGroup {
    @ColumnInfo(name = "pk")
    var id: Long? = null
    @ColumnInfo(name = "report_form_id")
    var templateId: Long? = null
    var name: String? = null
    @Ignore
    var description: String? = null
    @Ignore
    var code: String? = null
    @ColumnInfo(name = "is_active")
    var active: Boolean? = null

    @Relation(parentColumn = "pk", entityColumn = "report_form_group_id", entity = LocalReportFormField::class)
    var fields: List<ReportFormField>? = null
}
