/*
 * Holds a task's report data as five optional lists, read from JSON keys such as forms and
 * form_results through Gson and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel are a matched pair. Each list is written as a presence flag (0 for
 * null, 1 for present), then a count, then each element through that element type's own
 * writeToParcel. The creator reads the same fields back in the same order, so changing the order
 * on one side only shifts every later read.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.FormResult
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote

class TaskReport(
        @Expose @SerializedName("forms") val form:List<ReportFormRemote>?=null,
        @Expose @SerializedName("form_groups") val formGroups:List<ReportFormGroupRemote>?=null,
        @Expose @SerializedName("form_fields") val formFields:List<ReportFormFieldRemote>?=null,
        @Expose @SerializedName("form_field_values") val formValues:List<ReportFormValueRemote>?=null,
        @Expose @SerializedName("form_results") val belmeLia:List<FormResult>?=null)
    : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes the lists in constructor order: form, formGroups, formFields, formValues, belmeLia.
     * For example, form with two items and formGroups null gives 1, 2, two form records, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null is written as a single 0 with no count, so the reader must not read a size after
        // it.
        if (form == null) {
            out.writeInt(0)
        } else {
            // An empty list still writes 1 and then a size of 0, and it comes back as an empty
            // list rather than null.
            out.writeInt(1)
            out.writeInt(form!!.size)
            // Elements are written back to back with no markers between them, so each type's
            // creator must read exactly what its writeToParcel wrote.
            form.forEach { it ->
                it.writeToParcel(out, flags)
            }
        }
        if (formGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(formGroups!!.size)
            formGroups.forEach { it ->
                it.writeToParcel(out, flags)
            }
        }
        if (formFields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(formFields!!.size)
            formFields.forEach { it ->
                it.writeToParcel(out, flags)
            }
        }
        if (formValues == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(formValues!!.size)
            formValues.forEach { it ->
                it.writeToParcel(out, flags)
            }
        }
        if (belmeLia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(belmeLia!!.size)
            belmeLia.forEach { it ->
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskReport> = object : Parcelable.Creator<TaskReport> {
            // Kotlin evaluates the five inline constructor arguments left to right, which keeps
            // the reads in the order writeToParcel used.
            override fun createFromParcel(`in`: Parcel): TaskReport {
                return TaskReport(

                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val size = `in`.readInt()
                            // The count read above sizes the list up front and bounds the loop.
                            ArrayList<ReportFormRemote>(size).apply {
                                for (i in 0 until size) {
                                    add(ReportFormRemote.CREATOR.createFromParcel(`in`))
                                }
                            }
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val size = `in`.readInt()
                            ArrayList<ReportFormGroupRemote>(size).apply {
                                for (i in 0 until size) {
                                    add(ReportFormGroupRemote.CREATOR.createFromParcel(`in`))
                                }
                            }
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val size = `in`.readInt()
                            ArrayList<ReportFormFieldRemote>(size).apply {
                                for (i in 0 until size) {
                                    add(ReportFormFieldRemote.CREATOR.createFromParcel(`in`))
                                }
                            }
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val size = `in`.readInt()
                            ArrayList<ReportFormValueRemote>(size).apply {
                                for (i in 0 until size) {
                                    add(ReportFormValueRemote.CREATOR.createFromParcel(`in`))
                                }
                            }
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val size = `in`.readInt()
                            ArrayList<FormResult>(size).apply {
                                for (i in 0 until size) {
                                    add(FormResult.CREATOR.createFromParcel(`in`))
                                }
                            }
                        })
            }


            // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<TaskReport?> = arrayOfNulls<TaskReport>(size)
        }
    }


}
