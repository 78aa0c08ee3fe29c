package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote

// The CREATORs Parcelize generates, which Kotlin source can't name directly, for the hand-written parcel readers here.

@Suppress("UNCHECKED_CAST")
internal val ResultsLocation.Companion.CREATOR: Parcelable.Creator<ResultsLocation>
    get() = ResultsLocation::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ResultsLocation>

@Suppress("UNCHECKED_CAST")
internal val ReportFormGroupRemote.Companion.CREATOR: Parcelable.Creator<ReportFormGroupRemote>
    get() = ReportFormGroupRemote::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReportFormGroupRemote>

@Suppress("UNCHECKED_CAST")
internal val ReportFormFieldRemote.Companion.CREATOR: Parcelable.Creator<ReportFormFieldRemote>
    get() = ReportFormFieldRemote::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReportFormFieldRemote>
