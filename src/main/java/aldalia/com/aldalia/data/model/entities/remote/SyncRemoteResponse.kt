/*
 * Describes a sync reply's JSON body as one object, with one property per array key, which Gson
 * fills by matching each SerializedName. Every list is nullable and defaults to null, so a key the
 * server leaves out reads as null rather than as an empty list. Callers must check each list
 * before iterating it.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldPropertyConnectionRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote
import aldalia.com.aldalia.data.model.entities.remote.task.TaskRemote

/**
 * The class is open, so other reply types can extend it. The JSON key form_results lands in
 * belmeLia, and the form-related properties use singular Kotlin names for plural JSON keys.
 */
open class SyncRemoteResponse(

    @Expose @SerializedName("tasks") val tasks: List<TaskRemote>? = null,
    @Expose @SerializedName("forms") val reportForm: List<ReportFormRemote>? = null,
    @Expose @SerializedName("form_groups") val reportFormGroup: List<ReportFormGroupRemote>? = null,
    @Expose @SerializedName("form_fields") val reportFormField: List<ReportFormFieldRemote>? = null,
    @Expose @SerializedName("form_field_values") val reportFormValue: List<ReportFormValueRemote>? = null,
    @Expose @SerializedName("form_field_property_connections") val reportFormFieldPropertyConnection: List<ReportFormFieldPropertyConnectionRemote>? = null,
    @Expose @SerializedName("locations") val locations: List<LocationRemote>? = null,
    @Expose @SerializedName("properties") val properties: List<PropertyRemote>? = null,
    @Expose @SerializedName("assets") val assets: List<AssetsItemRemote>? = null,
    @Expose @SerializedName("contacts") val contacts: List<ContactsItemRemote>? = null,
    @Expose @SerializedName("clients") val clients: List<ClientsItemResponse>? = null,
    @Expose @SerializedName("form_results") val belmeLia: List<FormResult>? = null

    ) : ErrorModel()
