package app.task

import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote

/** The CREATOR Parcelize generates for ReportFormFieldRemote, which Kotlin source can't name directly. */
@Suppress("UNCHECKED_CAST")
internal val ReportFormFieldRemote.Companion.CREATOR: Parcelable.Creator<ReportFormFieldRemote>
    get() = ReportFormFieldRemote::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReportFormFieldRemote>
