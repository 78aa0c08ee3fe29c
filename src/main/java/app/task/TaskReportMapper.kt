/*
 * Builds a FormStructure index from a fetched TaskDetail's report, then turns its groups into
 * sorted ReportField lists. buildFormStructure must run first: it finds the main report form and
 * that form's group, then indexes forms, groups, fields, values and results by id. Within it,
 * addRepeatableBelmeLia adds one extra field entry for each instance of a repeatable inner form.
 * buildFieldsForGroup and getReportFormGroup read only that structure, choosing results by field
 * id and customId and reformatting dates and times. The other helpers fetch task details off the
 * main thread, reformat API dates and map status codes.
 */
package app.task

import app.form.model.TaskStatus
import app.repository2.TasksRemoteDataSource
import app.sync.NetworkStateMerger
import extensions.withUtcTimeZone
import report.FormStructure
import model.ReportField
import taskdetail.FieldType as ReportFormType
import io.reactivex.Maybe
import mapper.TaskStatusMapper
import aldalia.com.aldalia.data.model.entities.remote.FormResult
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskReportMapper(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val networkUseCase: NetworkStateMerger,
    private val taskStatusMapper: TaskStatusMapper
) {

  /**
   * Parses fraction-free API timestamps with the zone set by withUtcTimeZone; only convertDateTime
   * uses it.
   */
  private val apiDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
  /**
   * The display formats below use the default time zone.
   */
  private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
  private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
  private val timeSecondsFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
  /**
   * Reads DATE_TIME results, matching the trailing Z as a literal character.
   */
  private var apiDateTimeMillisFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH).withUtcTimeZone()
  private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

  /**
   * For each result whose value is "true" and that points at an INNER_REPEATABLE_FORM field with a
   * known group, adds an extra FormFieldItem carrying the result's customId (null if it is not
   * numeric). The map passed in is keyed by form id, which matches result.form.
   */
  private fun addRepeatableBelmeLia(
      taskDetail: TaskDetail,
      reportFormGroupById: HashMap<Int, ReportFormGroupRemote>,
      repeatableFormFieldsForGroup: HashMap<ReportFormGroupRemote, MutableList<FormFieldItem>>
  ) {
    val report = taskDetail.report ?: return
    val form = report.form ?: return
    form.forEach {
      val type = ReportFormType.from(it.type)
      // Results filed under a form of repeatable type are not scanned.
      if (type == ReportFormType.INNER_REPEATABLE_FORM) {
        return@forEach
      }
      val belmeLia = report.belmeLia
      val belmeLiaForForm: List<FormResult>? = belmeLia?.filter { result -> result.form == it.id }
      belmeLiaForForm?.forEach {
        if (it.value == "true") {
          val fieldGroup = reportFormGroupById[it.form]
          val formField = report.formFields?.find { formField -> formField.id == it.formField }
          if (formField != null && ReportFormType.from(formField.type) == ReportFormType.INNER_REPEATABLE_FORM && fieldGroup != null) {
            val fieldItem = FormFieldItem(formField, it.customId.toIntOrNull())
            // Starts the group's list if it has none yet, otherwise appends.
            if (repeatableFormFieldsForGroup[fieldGroup] == null) {
              repeatableFormFieldsForGroup[fieldGroup] = mutableListOf(fieldItem)
            } else {
              repeatableFormFieldsForGroup[fieldGroup]?.add(fieldItem)
            }
          }
        }
      }
    }
  }

  /**
   * Reads the field's first stored value as a form id and returns that form's group. Throws if the
   * value is missing or not an integer, or if the form or its group is not indexed.
   */
  fun getReportFormGroup(reportFormFieldId: Int, formStructure: FormStructure): ReportFormGroupRemote {
    val reportFormGroupId = formStructure.fieldValues[reportFormFieldId]?.firstOrNull()?.value?.toInt()
    val formFieldGroup = formStructure.formsById[reportFormGroupId]!!
    return formStructure.formGroupsByFormId[formFieldGroup.id]!!
  }

  /**
   * Makes one ReportField for each item of the group. In an INNER_FORM view, a field keeps only
   * results that share a customId with formId's results. In an INNER_REPEATABLE_FORM view it keeps
   * only results whose customId equals fieldCustomId; other views keep all of its results.
   */
  fun buildFieldsForGroup(reportFormGroupRemote: ReportFormGroupRemote, formStructure: FormStructure, formId: Int, openReportType: ReportFormType, fieldCustomId: Int? = null): List<ReportField> {
    val resultsList = mutableListOf<ReportField>()
    formStructure.fieldsForGroup[reportFormGroupRemote]?.forEach {
      var reportFormType = ReportFormType.from(it.formField.type)
      val formFieldResults: List<FormResult>? = when {
        // Only the per-instance items have a customId, so the plain entry of a repeatable field
        // gets no results.
        reportFormType == ReportFormType.INNER_REPEATABLE_FORM -> {
          if (it.customId != null) {
            formStructure.fieldResults[it.formField.id]
          } else {
            null
          }
        }
        else -> {
          if (openReportType == ReportFormType.INNER_FORM && reportFormType != ReportFormType.INNER_FORM && reportFormType != ReportFormType.INNER_REPEATABLE_FORM) {
            // Example: if formId has results with customIds "1" then "2", this field's "1" results
            // come first, then its "2" results.
            formStructure.fieldResults[formId]?.mapNotNull { formResult ->
              formStructure.fieldResults[it.formField.id]?.filter { it.customId == formResult.customId }
            }?.flatten()
          } else if (openReportType != ReportFormType.INNER_REPEATABLE_FORM) {
            formStructure.fieldResults[it.formField.id]
          } else if (fieldCustomId != null) {
            formStructure.fieldResults[it.formField.id]?.filter { formResult -> formResult.customId.toIntOrNull() == fieldCustomId }
          } else {
            null
          }
        }
      }
      val values: List<String?>? = when (reportFormType) {
        ReportFormType.DATE_TIME -> {
          formFieldResults?.map { formResult -> dateTimeFormat.format(apiDateTimeMillisFormat.parse(formResult.value)!!) }
        }
        ReportFormType.TIME -> {
          // Example: "14:05:30" becomes "14:05".
          formFieldResults?.map { formResult -> timeFormat.format(timeSecondsFormat.parse(formResult.value)!!) }
        }
        else -> formFieldResults?.map { formResult -> formResult.value }
      }
      // For example, a field named Room with customId 3 becomes "Room 3".
      val rName = if (it.customId == null) {
        it.formField.name
      } else {
        it.formField.name + " " + it.customId
      }
      // The fallback comes after values are built, so an unknown type keeps its raw values.
      if (reportFormType == null) {
        reportFormType = ReportFormType.FREE_TEXT
      }
      // customId comes from the first result whose customId parses to the item's own; for plain
      // items it stays null.
      val reportField = ReportField(
          rName,
          values,
          reportFormType,
          it.formField.id,
          customId = formFieldResults?.firstOrNull { formResult -> formResult.formField == it.formField.id && formResult.customId.toIntOrNull() == it.customId }?.customId?.toIntOrNull(),
          sort = it.formField.sort
      )
      resultsList.add(reportField)
    }
    // The sort is stable, so items with equal sort keep insertion order, with a field's plain
    // entry ahead of its instances.
    if (resultsList.size > 1) {
      resultsList.sortWith(FormFieldComparator())
    }
    return resultsList
  }

  /**
   * Fetches on the io scheduler and delivers on the Android main thread.
   */
  fun getTaskDetailObservable(id: Long): Maybe<TaskDetail> {
    return tasksRemoteDataSource.getTaskDetail(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  class FormFieldComparator : Comparator<ReportField> {
    override fun compare(first: ReportField, second: ReportField): Int {
      return compareValues(first.sort, second.sort)
    }

  }

  fun buildFormStructure(task: TaskDetail): FormStructure? {
    val report = task.report ?: return null
    val allForms = report.form ?: return null
    // The report form is the task's main report form; if no form, group or report is found, null
    // is returned.
    val currentReportType = allForms.firstOrNull {
      it.id == task.mainReportForm
    } ?: return null
    val reportGroups = report.formGroups ?: return null
    val reportFormGroup = reportGroups.firstOrNull {
      it.form == currentReportType.id
    } ?: return null
    val reportFormsById = HashMap<Int, ReportFormRemote>()
    val reportFormGroupByFormId = HashMap<Int, ReportFormGroupRemote>()
    val reportFormGroupById = HashMap<Int, ReportFormGroupRemote>()
    val repeatableFormFieldsForGroup = HashMap<ReportFormGroupRemote, MutableList<FormFieldItem>>()
    val formValuesByFormField = HashMap<Int, MutableList<ReportFormValueRemote>>()
    val belmeLiaByFormField = HashMap<Int, MutableList<FormResult>>()
    allForms.forEach {
      reportFormsById[it.id] = it
    }
    reportGroups.forEach { reportFormGroupById[it.id] = it }
    // If two groups share a form, the later one overwrites the earlier, so this map keeps the
    // last.
    reportGroups.forEach {
      reportFormGroupByFormId[it.form] = it
    }
    // Values and results are bucketed by form field id and keep the report's order within each
    // list.
    report.formValues?.forEach { formValue ->
      val currentListForField = formValuesByFormField.getOrPut(formValue.formFieldId.toInt(), { mutableListOf() })
      currentListForField.add(formValue)
    }
    report.formFields?.forEach { field ->
      val reportFormGroup = reportFormGroupById[field.formGroup]!!
      val currentListOfGroup = repeatableFormFieldsForGroup.getOrPut(reportFormGroup) { mutableListOf() }
      currentListOfGroup.add(FormFieldItem(field))
    }
    // Runs after the plain entries are added, so they come before the instances.
    addRepeatableBelmeLia(task, reportFormGroupByFormId, repeatableFormFieldsForGroup)
    report.belmeLia?.forEach { formResult ->
      val currentListForField = belmeLiaByFormField.getOrPut(formResult.formField, { mutableListOf() })
      currentListForField.add(formResult)
    }
    return FormStructure(
        reportFormGroup,
        reportFormsById,
        reportFormGroupByFormId,
        reportFormGroupById,
        repeatableFormFieldsForGroup,
        formValuesByFormField,
        belmeLiaByFormField
    )
  }

  /**
   * Null stays null; any other input must match apiDateTimeFormat or parsing throws.
   */
  fun convertDateTime(date: String?): String? {
    return date?.let {
      val asDate = apiDateTimeFormat.parse(it)!!
      dateFormat.format(asDate)
    } ?: date
  }

  /**
   * Passes the raw status code through taskStatusMapper before TaskStatus decides whether it
   * counts as finished.
   */
  fun isStatusFinished(status: Int): Boolean = TaskStatus.isFinished(taskStatusMapper.map(status))

}
