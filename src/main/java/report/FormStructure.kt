package report

import app.task.FormFieldItem
import aldalia.com.aldalia.data.model.entities.remote.FormResult
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote

/** A task's report indexed for display, as TaskReportMapper.buildFormStructure builds it. */
class FormStructure(
    val group: ReportFormGroupRemote,
    val formsById: HashMap<Int, ReportFormRemote>,
    val formGroupsByFormId: HashMap<Int, ReportFormGroupRemote>,
    val formGroupsById: HashMap<Int, ReportFormGroupRemote>,
    val fieldsForGroup: HashMap<ReportFormGroupRemote, MutableList<FormFieldItem>>,
    val fieldValues: HashMap<Int, MutableList<ReportFormValueRemote>>,
    val fieldResults: HashMap<Int, MutableList<FormResult>>
)
